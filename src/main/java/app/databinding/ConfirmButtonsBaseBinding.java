/*
 * Abstract data-binding base that stores the two RippleCornerTextView buttons of a layout in
 * public final fields, which subclasses pass up once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class ConfirmButtonsBaseBinding extends ViewDataBinding {
    public final RippleCornerTextView firstButton;
    public final RippleCornerTextView secondButton;
    public ConfirmButtonsBaseBinding(View _root,
        RippleCornerTextView firstButton, RippleCornerTextView secondButton, Object _bindingComponent) {
        // Zero local fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
