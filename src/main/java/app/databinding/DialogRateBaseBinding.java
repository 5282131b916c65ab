/*
 * Abstract data-binding holder for the rate dialog: the icon, title and content texts, the
 * ScaleRatingBar and the rate and exit buttons. A concrete binding finds each view and passes it
 * to the constructor, which stores it in a final field, so the fields are fixed once the binding
 * exists. Code that reacts to a rating or a button reads the views here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;
import com.torretia.whocalledme.number.announcer.utils.rate.ScaleRatingBar;

/**
 * Holds the views of the rate dialog (dialog_rate). Subclasses look them up and pass them in this order.
 */
public abstract class DialogRateBaseBinding extends ViewDataBinding {
    @NonNull
    public final RippleCornerTextView btnRate;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ScaleRatingBar ratingBar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final RippleCornerTextView tvExit;
    @NonNull
    public final TextView tvTitle;

    protected DialogRateBaseBinding(Object bindingComponent, View root, RippleCornerTextView btnRate, ImageView imgIcon, ScaleRatingBar ratingBar, TextView tvContent, RippleCornerTextView tvExit, TextView tvTitle) {
        // The 0 means no observable fields, so nothing in this binding registers listeners.
        super(bindingComponent, root, 0);
        this.btnRate = btnRate;
        this.imgIcon = imgIcon;
        this.ratingBar = ratingBar;
        this.tvContent = tvContent;
        this.tvExit = tvExit;
        this.tvTitle = tvTitle;
    }
}
