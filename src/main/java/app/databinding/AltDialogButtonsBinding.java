/*
 * Holds a dialog layout's two RippleCornerTextView buttons for data-binding subclasses; unlike
 * ViewDataBinding, its constructor takes the binding component last and declares zero observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class AltDialogButtonsBinding extends ViewDataBinding {
    public final RippleCornerTextView leftText;
    public final RippleCornerTextView rightText;
    public AltDialogButtonsBinding( View root,
             RippleCornerTextView leftText,
             RippleCornerTextView rightText,
             Object bindingComponent)
    {
        super(bindingComponent, root, 0);
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
