/*
 * Binds a dialog layout holding two labels, a seek bar and two ripple text buttons. It takes them
 * from a six-slot array built by mapBindings and passes them to the base class in the order
 * cancel, save, seek bar, then the two labels. The dialog has no variables or observed fields, so
 * its binding cycle only tracks whether a rebind is pending: invalidateAll raises dirtyFlags and
 * schedules a rebind, and executeBindings clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public final class BatteryDialogBinding extends BatteryDialogBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    public BatteryDialogBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots cover index 0 plus indices 1 to 5 from viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private BatteryDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RippleCornerTextView) bindings[5], (RippleCornerTextView) bindings[4],
                (SeekBar) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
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
            // True from construction until the first executeBindings, since dirtyFlags starts at
            // -1 and invalidateAll sets it to 1.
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
        viewIds.put(R.id.tvSetBatteryBelow, 1);
        viewIds.put(R.id.tvSetBatteryProgress, 2);
        viewIds.put(R.id.sbBattery, 3);
        viewIds.put(R.id.btnSave, 4);
        viewIds.put(R.id.btnCancel, 5);
    }
}
