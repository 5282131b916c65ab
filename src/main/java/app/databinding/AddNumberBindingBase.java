/*
 * Holds the three views of the add-number layout as final public fields, set once by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddNumberBindingBase extends ViewDataBinding {
    public final TextView addFromContact;
    public final FrameLayout rootContainer;
    public final TextView tvAddNumber;

    public AddNumberBindingBase(final Object o, final View view, final TextView addFromContact, final FrameLayout rootContainer, final TextView tvAddNumber) {
        // The 0 tells ViewDataBinding there are no observable local fields, which matches the
        // subclass's onFieldChange that always returns false.
        super(o, view, 0);
        this.addFromContact = addFromContact;
        this.rootContainer = rootContainer;
        this.tvAddNumber = tvAddNumber;
    }
}
