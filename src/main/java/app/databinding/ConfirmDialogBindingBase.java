/*
 * Keeps the confirm dialog's two ripple text buttons as final public fields, assigned once by the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
    public final RippleCornerTextView cancelButton;
    public final RippleCornerTextView confirmButton;

    /**
     * The binding component comes last here, unlike the other binding bases, and is forwarded as
     * ViewDataBinding's first argument with 0 observed fields.
     */
    public ConfirmDialogBindingBase(final View view, final RippleCornerTextView cancelButton, final RippleCornerTextView confirmButton, final Object o) {
        super(o, view, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
