/*
 * Abstract data-binding holder for the home screen: five ConstraintLayout feature cards (battery,
 * black list, cvMiviRex, flash and SMS), the settings icon and two ad slots (the FrameLayout
 * adFrame and the RelativeLayout nativeAdLayout). A concrete binding looks the views up and passes
 * them to the constructor in the declared order; each is then held in a final field. The screen
 * reads the cards to attach taps and the ad slots to place ads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the home screen (activity_main). Subclasses look them up and pass them in this order.
 */
public abstract class FragmentHomeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cvBatteryAnnouncer;
    @NonNull
    public final ConstraintLayout cvBlackList;
    @NonNull
    public final ConstraintLayout cvMiviRex;
    @NonNull
    public final ConstraintLayout cvFlashAnnouncer;
    @NonNull
    public final ConstraintLayout cvSMSAnnouncer;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final ImageView imSetting;
    @NonNull
    public final RelativeLayout nativeAdLayout;

    /**
     * Order matters: the five cards come first, then adFrame, imSetting and nativeAdLayout, and a
     * subclass must pass them in this order, or a view lands in the wrong field.
     */
    protected FragmentHomeBaseBinding(Object bindingComponent, View root, ConstraintLayout cvBatteryAnnouncer, ConstraintLayout cvBlackList, ConstraintLayout cvMiviRex, ConstraintLayout cvFlashAnnouncer, ConstraintLayout cvSMSAnnouncer, FrameLayout adFrame, ImageView imSetting, RelativeLayout nativeAdLayout) {
        // The 0 means no observable fields; the home layout binds no expressions.
        super(bindingComponent, root, 0);
        this.cvBatteryAnnouncer = cvBatteryAnnouncer;
        this.cvBlackList = cvBlackList;
        this.cvMiviRex = cvMiviRex;
        this.cvFlashAnnouncer = cvFlashAnnouncer;
        this.cvSMSAnnouncer = cvSMSAnnouncer;
        this.adFrame = adFrame;
        this.imSetting = imSetting;
        this.nativeAdLayout = nativeAdLayout;
    }
}
