/*
 * Holds typed references to fourteen views of a call settings screen: the container FrameLayout,
 * the imBack and imSwitchCall images, the rlContainer layout, a scroll view, six
 * CustomViewCustomizationCall rows, two CustomViewVolumeCall controls (viewVolume and viewSpeed)
 * and a plain View for viewSwitchOf. SettingsScreenBinding maps the layout and passes these views
 * into the constructor. The fields are set once there and never replaced, so callers can cache
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeCall;

public abstract class SettingsScreenBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final ImageView imSwitchCall;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CustomViewCustomizationCall viewBlackList;
    @NonNull
    public final CustomViewCustomizationCall viewOnRingerMode;
    @NonNull
    public final CustomViewCustomizationCall viewOnSilentMode;
    @NonNull
    public final CustomViewCustomizationCall viewOnVibrateMode;
    @NonNull
    public final CustomViewCustomizationCall viewSoundNotice;
    @NonNull
    public final CustomViewVolumeCall viewSpeed;
    @NonNull
    public final View viewSwitchOf;
    @NonNull
    public final CustomViewCustomizationCall viewUnknownNumber;
    @NonNull
    public final CustomViewVolumeCall viewVolume;
    /**
     * Parameters follow the alphabetical order of the field names, not the layout order, so the
     * subclass must cast each slot to match. For example, viewBlackList is the sixth argument but
     * comes from slot 15. Passing two CustomViewCustomizationCall rows in swapped positions still
     * compiles but binds the wrong rows.
     */
    public SettingsScreenBaseBinding(Object _bindingComponent, View _root, FrameLayout container,
            ImageView imBack, ImageView imSwitchCall, RelativeLayout rlContainer, NestedScrollView scrollView,
            CustomViewCustomizationCall viewBlackList, CustomViewCustomizationCall viewOnRingerMode,
            CustomViewCustomizationCall viewOnSilentMode, CustomViewCustomizationCall viewOnVibrateMode,
            CustomViewCustomizationCall viewSoundNotice, CustomViewVolumeCall viewSpeed, View viewSwitchOf,
            CustomViewCustomizationCall viewUnknownNumber, CustomViewVolumeCall viewVolume) {
        // 0 observable local fields, so the base class tracks no observables for this screen.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imBack = imBack;
        this.imSwitchCall = imSwitchCall;
        this.rlContainer = rlContainer;
        this.scrollView = scrollView;
        this.viewBlackList = viewBlackList;
        this.viewOnRingerMode = viewOnRingerMode;
        this.viewOnSilentMode = viewOnSilentMode;
        this.viewOnVibrateMode = viewOnVibrateMode;
        this.viewSoundNotice = viewSoundNotice;
        this.viewSpeed = viewSpeed;
        this.viewSwitchOf = viewSwitchOf;
        this.viewUnknownNumber = viewUnknownNumber;
        this.viewVolume = viewVolume;
    }
}
