/*
 * Binds a phone-number row: a LinearLayout root with the number text and a delete image.
 * mapBindings fills a 3-slot array. The constructor hands the image and then the text to the base,
 * tags the root and queues a rebind. With no variables or observed fields, that rebind only resets
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

public final class PhoneNumberItemBinding extends ImageTextBindingBase {
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPhoneNumber, 1);
        sViewsWithIds.put(R.id.imDelete, 2);
    }

    public PhoneNumberItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PhoneNumberItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Base order is image first (slot 2, imDelete), then text (slot 1, tvPhoneNumber).
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            // True from construction until executeBindings runs.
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
        // No observed fields, so no change ever triggers a rebind.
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
