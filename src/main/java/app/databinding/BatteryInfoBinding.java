/*
 * Holds the views of the battery settings layout as final fields for code that uses the binding.
 * BatteryInfoActivityBinding supplies them by casting its mapBindings slots, for example
 * ViewBatteryLow from slot 14 and adView from slot 1. The super call passes zero observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewBattery;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeBattery;

public abstract class BatteryInfoBinding extends ViewDataBinding {
    public final CustomViewBattery ViewBatteryLow;
    public final CustomViewBattery ViewChargeAlert;
    public final CustomViewBattery ViewFullChargeAlert;
    public final CustomViewBattery ViewOnSilentMode;
    /**
     * Filled from slot 1, which has no entry in viewIdMap; the subclass clears its tag after
     * mapping.
     */
    public final FrameLayout adView;
    public final ImageView imBack;
    public final ImageView imSwitchBattery;
    /**
     * Comes from slot 2, another slot with no viewIdMap entry, and the subclass clears its tag.
     */
    public final RelativeLayout rlNative;
    public final NestedScrollView scrollView;
    public final CustomViewBattery viewOnRingerMode;
    public final CustomViewBattery viewOnVibrateMode;
    /**
     * Taken from slot 17, while viewVolume comes from slot 16; parameter order, not slot order,
     * decides which field each view lands in.
     */
    public final CustomViewVolumeBattery viewSpeed;
    /**
     * A plain View from slot 18, not cast to anything more specific.
     */
    public final View viewSwitchOf;
    public final CustomViewVolumeBattery viewVolume;
    public BatteryInfoBinding(final Object bindingComponent, View root,
             CustomViewBattery ViewBatteryLow,  CustomViewBattery ViewChargeAlert,
             CustomViewBattery ViewFullChargeAlert,  CustomViewBattery viewOnSilentMode,
             FrameLayout adView,  ImageView imBack,  ImageView imSwitchBattery,
             RelativeLayout rlNative, NestedScrollView scrollView,
             CustomViewBattery viewOnRingerMode, CustomViewBattery viewOnVibrateMode,
             CustomViewVolumeBattery viewSpeed, View viewSwitchOf,
             CustomViewVolumeBattery viewVolume)
    {
        super(bindingComponent, root, 0);

        this.ViewBatteryLow = ViewBatteryLow;
        this.ViewChargeAlert = ViewChargeAlert;
        this.ViewFullChargeAlert = ViewFullChargeAlert;
        this.ViewOnSilentMode = viewOnSilentMode;
        this.adView = adView;
        this.imBack = imBack;
        this.imSwitchBattery = imSwitchBattery;
        this.rlNative = rlNative;
        this.scrollView = scrollView;
        this.viewOnRingerMode = viewOnRingerMode;
        this.viewOnVibrateMode = viewOnVibrateMode;
        this.viewSpeed = viewSpeed;
        this.viewSwitchOf = viewSwitchOf;
        this.viewVolume = viewVolume;
    }
}
