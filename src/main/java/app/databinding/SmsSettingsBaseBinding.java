/*
 * Abstract data-binding holder for the SMS announcer screen: the back image and the master switch
 * image, a cover view (viewSwitchOf), five CustomViewCustomizationSms rows, two
 * CustomViewVolumeSms controls (viewSpeed and viewVolume), plus a scroll view, a RelativeLayout
 * and a FrameLayout. A concrete binding looks them up and passes them to the constructor, which
 * keeps each in a final field. ApplyTtsSetting reads the switch image, the cover and the five rows
 * from here to show the on/off state. The speed and volume controls are left to other code.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeSms;

/**
 * Holds the views of the SMS announcer screen (activity_sms_announcer). Subclasses look them up and pass them in this order.
 */
public abstract class SmsSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final ImageView imSwitchSms;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CustomViewCustomizationSms viewMessage;
    @NonNull
    public final CustomViewCustomizationSms viewOnRingerMode;
    @NonNull
    public final CustomViewCustomizationSms viewOnSilentMode;
    @NonNull
    public final CustomViewCustomizationSms viewOnVibrateMode;
    @NonNull
    public final CustomViewVolumeSms viewSpeed;
    /**
     * A plain View; its visibility alone decides whether it covers the rows.
     */
    @NonNull
    public final View viewSwitchOf;
    @NonNull
    public final CustomViewCustomizationSms viewUnknownNumber;
    @NonNull
    public final CustomViewVolumeSms viewVolume;

    /**
     * Thirteen views follow the root. viewSpeed is passed between the four mode rows and
     * viewSwitchOf, and viewUnknownNumber comes after the cover. Because three of the five rows
     * share one type, swapping any of them still compiles but binds the wrong row.
     */
    protected SmsSettingsBaseBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageView imBack, ImageView imSwitchSms, RelativeLayout relativeLayout, NestedScrollView scrollView, CustomViewCustomizationSms viewMessage, CustomViewCustomizationSms viewOnRingerMode, CustomViewCustomizationSms viewOnSilentMode, CustomViewCustomizationSms viewOnVibrateMode, CustomViewVolumeSms viewSpeed, View viewSwitchOf, CustomViewCustomizationSms viewUnknownNumber, CustomViewVolumeSms viewVolume) {
        // The 0 means no observable fields.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.imBack = imBack;
        this.imSwitchSms = imSwitchSms;
        this.relativeLayout = relativeLayout;
        this.scrollView = scrollView;
        this.viewMessage = viewMessage;
        this.viewOnRingerMode = viewOnRingerMode;
        this.viewOnSilentMode = viewOnSilentMode;
        this.viewOnVibrateMode = viewOnVibrateMode;
        this.viewSpeed = viewSpeed;
        this.viewSwitchOf = viewSwitchOf;
        this.viewUnknownNumber = viewUnknownNumber;
        this.viewVolume = viewVolume;
    }
}
