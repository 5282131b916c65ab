/*
 * Abstract data-binding holder for the settings screen, despite the class name: a back image, the
 * language, privacy-policy and share rows, and the rate-us row. A concrete binding finds each view
 * and passes it to the constructor, which stores it in a final field. The screen attaches a tap to
 * each row through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

/**
 * Holds the views of the settings screen (activity_setting). Subclasses look them up and pass them in this order.
 */
public abstract class RateUsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final RippleCornerTextView tvLanguageOptions;
    @NonNull
    public final RippleCornerTextView tvPrivacyPolicy;
    /**
     * tvRateUs is a LinearLayout, not a text view, so a tap is set on the whole row.
     */
    @NonNull
    public final LinearLayout tvRateUs;
    @NonNull
    public final RippleCornerTextView tvShareApp;

    protected RateUsLayoutBinding(Object bindingComponent, View root, ImageView imBack, RippleCornerTextView tvLanguageOptions, RippleCornerTextView tvPrivacyPolicy, LinearLayout tvRateUs, RippleCornerTextView tvShareApp) {
        // The 0 means no observable fields.
        super(bindingComponent, root, 0);
        this.imBack = imBack;
        this.tvLanguageOptions = tvLanguageOptions;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateUs = tvRateUs;
        this.tvShareApp = tvShareApp;
    }
}
