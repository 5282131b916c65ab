/*
 * Binds a dialog layout with a title, a content text and two RippleCornerTextView buttons.
 * mapBindings fills a 5-slot array whose slot 0 is the FrameLayout root. The constructor checks
 * each slot's type, passes both buttons to the base, tags the root and queues a rebind that only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public final class PermissionDialogBinding2 extends PermissionDialogBaseBinding {
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvGoToSetting, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }
    /**
     * The root FrameLayout, held so its tag can be cleared.
     */
    public final FrameLayout mboundView0;

    public PermissionDialogBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PermissionDialogBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 (tvCancel) is passed before slot 3 (tvGoToSetting), so firstButton is the cancel
        // view.
        super(root, (RippleCornerTextView) bindings[4], (RippleCornerTextView) bindings[3], bindingComponent);
        RippleCornerTextView cancelButton = (RippleCornerTextView) bindings[4];
        // only type-checked, the base class keeps no field for the texts
        TextView contentView = (TextView) bindings[2];
        RippleCornerTextView settingButton = (RippleCornerTextView) bindings[3];
        TextView titleView = (TextView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root; a root that is not a
        // FrameLayout fails on the cast above.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value is replaced by one bit meaning a pass is due.
                mDirtyFlags = 0x1L;
        }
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
        // Nothing is stored; true is returned for every variable id.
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
