/*
 * Binds an intro screen whose root is a LinearLayoutCompat. It gathers an image, title, content
 * and next labels, four indicator images, a bottom frame and an animation view from a 13-slot
 * array, and passes eleven of them to the base class. Both the frame at slot 1 and the root have
 * their tags cleared once mapping is done. With no variables or observed fields, the binding cycle
 * only tracks dirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torretia.whocalledme.number.announcer.R;

public final class IntroBinding extends IntroBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    public IntroBinding(View root, DataBindingComponent bindingComponent) {
        // 13 slots leave room for index 12, the highest that viewIds assigns (lottie_view).
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private IntroBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order must match the base constructor: slot 11 (flBottom) goes first, slot 12
        // (lottie_view) fourth, and slots 6 to 9 (view_1 to view_4) fill the last four image
        // parameters.
        super(bindingComponent, root, (FrameLayout) bindings[11], (FrameLayout) bindings[1], (ImageView) bindings[2],
                (LottieAnimationView) bindings[12], (TextView) bindings[4], (TextView) bindings[10],
                (TextView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (ImageView) bindings[9]);
        this.frameLayout.setTag((Object)null);
        ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    static {
        viewIds.put(R.id.ivIntro, 2);
        viewIds.put(R.id.tvIntroTitle, 3);
        viewIds.put(R.id.tvIntroContent, 4);
        viewIds.put(R.id.ll_circle, 5);
        viewIds.put(R.id.view_1, 6);
        viewIds.put(R.id.view_2, 7);
        viewIds.put(R.id.view_3, 8);
        viewIds.put(R.id.view_4, 9);
        viewIds.put(R.id.tvIntroNext, 10);
        viewIds.put(R.id.flBottom, 11);
        viewIds.put(R.id.lottie_view, 12);
    }
}
