/*
 * Binds a splash layout: a ConstraintLayout root with an image, a caller-name text, a
 * LottieAnimationView, a loading text, a LinearProgressIndicator and a title. mapBindings fills 7
 * slots from the id table. The constructor passes four of them to the base, casts the rest only to
 * check their types, tags the root and queues a rebind. No variables exist, so executeBindings
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torretia.whocalledme.number.announcer.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SplashBinding2 extends SplashBinding {
    
    /**
     * Slots 1 to 6 follow the id order; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imSplash, 1);
        sViewsWithIds.put(R.id.tvCallerNameAnnouncer, 2);
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.tvSplashLoading, 4);
        sViewsWithIds.put(R.id.lpiSplashProgress, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public SplashBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SplashBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Base order is image 1, progress 5, caller name 2, loading text 4; slots 2 and 4 are both
        // TextView, so swapping them would still pass the casts.
        super(bindingComponent, root,
              (ImageView) bindings[1]
            , (LinearProgressIndicator) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]);
        // only type-checked, the base class keeps no field for the animation and the title
        LottieAnimationView animationView = (LottieAnimationView) bindings[3];
        ImageView splashView = (ImageView) bindings[1];
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[5];
        TextView titleView = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the casts have checked every slot.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
