/*
 * Base binding that holds an icon image and a text label as final public fields; it registers no
 * observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public ImageTextBindingBase(final Object o, final View view, final ImageView icon, final TextView label) {
        super(o, view, 0);
        this.icon = icon;
        this.label = label;
    }
}
