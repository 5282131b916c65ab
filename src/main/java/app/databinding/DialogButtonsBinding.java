/*
 * Base binding for a dialog's cancel and go-to-setting buttons; PermissionDialogBinding fills them
 * from slots 4 and 3, and the component comes last with zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final RippleCornerTextView cancelText;
    public final RippleCornerTextView goToSettingText;
    public DialogButtonsBinding( View root,
             RippleCornerTextView cancelText,
             RippleCornerTextView goToSettingText,
             Object bindingComponent)
    {
        super(bindingComponent, root, 0);
        this.cancelText = cancelText;
        this.goToSettingText = goToSettingText;
    }
}
