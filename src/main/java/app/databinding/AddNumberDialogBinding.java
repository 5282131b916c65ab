/*
 * Binds the add-number dialog layout. The constructor maps five view slots and passes the input
 * field, root frame, add text and cancel text to AddNumberBaseBinding. It then clears the root's
 * tag and registers itself on the root. There are no data variables, so the invalidate and execute
 * methods only raise and clear a pending flag.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

public final class AddNumberDialogBinding extends app.databinding.AddNumberBaseBinding {

    /**
     * Slot 0, the root FrameLayout, is not listed; mapBindings finds it by its layout tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etInputPhoneNumber, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvAdd, 4);
    }

    public long mDirtyFlags = -1L;

    public AddNumberDialogBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots cover indices 0 to 4, the highest being tvAdd at 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AddNumberDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order is input (2), root (0), add (4), cancel (3), which matches the base
        // constructor's parameters rather than slot order.
        super(bindingComponent, root, (android.widget.EditText) bindings[2], (android.widget.FrameLayout) bindings[0], (android.widget.TextView) bindings[4], (com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView) bindings[3]);
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[1];
        // Clears the binding tag read from the root frame so the tag no longer holds a binding
        // marker.
        this.flRoot.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind that only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
