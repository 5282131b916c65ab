/*
 * Abstract data-binding base keeping a dialog's two RippleCornerTextView buttons as public final
 * fields, set once by the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class PermissionDialogBaseBinding extends ViewDataBinding {
    public final RippleCornerTextView firstButton;
    public final RippleCornerTextView secondButton;
    /**
     * Takes the root first and the binding component last, the reverse of the super call.
     */
    public PermissionDialogBaseBinding(View _root, RippleCornerTextView firstButton,
        RippleCornerTextView secondButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
