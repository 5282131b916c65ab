/*
 * Concrete binding for the notification-access denied dialog, built from an inflated root. The
 * static table assigns each view id a slot; mapBindings fills an array of five views by those
 * slots, and the private constructor hands the cancel and go-to-setting buttons to
 * ConfirmButtonsBaseBinding. The layout declares no variables or observables, so the dirty-flag
 * cycle does no binding: invalidateAll sets the flag and asks for a rebind, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

/**
 * Binding for the notification-access denied dialog (dialog_denied_notification): a title, a
 * content text, a go-to-setting button and a cancel button.
 */
public final class NotificationDeniedBinding extends ConfirmButtonsBaseBinding {
    /**
     * Each slot number must match the index the constructor reads: 3 is go-to-setting and 4 is
     * cancel; tvTitle (1) and tvContent (2) are found but kept in no field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvGoToSetting, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }
    public final FrameLayout mboundView0;
    /**
     * -1 has every bit set, so the binding counts as dirty until the constructor's invalidateAll
     * sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public NotificationDeniedBinding(View root, DataBindingComponent bindingComponent) {
        // The 5 is the size of the array: the root at slot 0 plus the four mapped ids at 1 to 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NotificationDeniedBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // firstButton is cancel (index 4), secondButton is go-to-setting (index 3).
        super(root, (RippleCornerTextView) bindings[4], (RippleCornerTextView) bindings[3], bindingComponent);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout put on the root view.
        this.mboundView0.setTag(null);
        // Ties this binding to the root, so looking up the binding from that view returns this
        // object.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass, which only resets the flag.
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
            // True from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
