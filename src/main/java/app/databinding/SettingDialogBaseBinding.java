/*
 * Abstract data-binding base holding a settings dialog's two RippleCornerTextView buttons as
 * public final fields, assigned once from the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class SettingDialogBaseBinding extends ViewDataBinding {
    public final RippleCornerTextView firstButton;
    public final RippleCornerTextView secondButton;
    public SettingDialogBaseBinding(View _root, RippleCornerTextView firstButton,
        RippleCornerTextView secondButton, Object _bindingComponent) {
        // Zero local observable fields, so none are tracked.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
