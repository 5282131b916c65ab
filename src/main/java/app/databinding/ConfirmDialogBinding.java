/*
 * Binds a confirm dialog whose root is a FrameLayout kept in rootLayout, while the base class
 * holds the confirm and cancel text buttons. Views come from a five-slot array, with the title and
 * content labels mapped to slots 1 and 2. Rebinding only toggles dirtyFlags, because no variables
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase {
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public static final SparseIntArray viewIds = new SparseIntArray();
    public ConfirmDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ConfirmDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base takes the root first and the component last. cancelButton gets slot 4
        // (tvCancel) and confirmButton gets slot 3 (tvConfirm), so swapping these casts would swap
        // the buttons' roles.
        super(root, (RippleCornerTextView) bindings[4], (RippleCornerTextView) bindings[3], bindingComponent);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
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
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // binding's monitor.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    static {
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvContent, 2);
        viewIds.put(R.id.tvConfirm, 3);
        viewIds.put(R.id.tvCancel, 4);
    }
}
