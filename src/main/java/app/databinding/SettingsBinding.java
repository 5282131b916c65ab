/*
 * Binds the settings screen: a ConstraintLayout root with a title, a back image, a LinearLayout
 * rate-us row and three RippleCornerTextView options for language, share and privacy policy.
 * mapBindings fills 7 slots. The constructor hands five views to the base in the base's own order,
 * only casts the title, tags the root and queues a rebind. executeBindings writes nothing, so a
 * rebind just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public final class SettingsBinding extends RateUsLayoutBinding {
    
    /**
     * Slot numbers follow the id order here; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.imBack, 2);
        sViewsWithIds.put(R.id.tvLanguageOptions, 3);
        sViewsWithIds.put(R.id.tvRateUs, 4);
        sViewsWithIds.put(R.id.tvShareApp, 5);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 6);
    }

    public SettingsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Base order is back 2, language 3, privacy 6, rate-us 4, share 5, so the slots are not in
        // ascending order; swapping any two of the three RippleCornerTextView slots would still
        // pass the casts.
        super(bindingComponent, root, (ImageView) bindings[2], (RippleCornerTextView) bindings[3], (RippleCornerTextView) bindings[6], (LinearLayout) bindings[4], (RippleCornerTextView) bindings[5]);
        ImageView backButton = (ImageView) bindings[2];
        RippleCornerTextView languageOptions = (RippleCornerTextView) bindings[3];
        RippleCornerTextView privacyPolicy = (RippleCornerTextView) bindings[6];
        LinearLayout rateUs = (LinearLayout) bindings[4];
        RippleCornerTextView shareApp = (RippleCornerTextView) bindings[5];
        // only type-checked, the base class keeps no field for the title
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked like the writers, so a flag set on another thread is seen.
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
