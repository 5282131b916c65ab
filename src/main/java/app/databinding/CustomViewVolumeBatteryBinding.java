/*
 * Holds typed references to the views of the custom_view_volume_battery layout: an icon, name and
 * note texts, a SeekBar with the TextView that shows its percent, and a FrameLayout. Its one
 * factory inflates that layout and returns the binding. A library-built subclass such as
 * VolumeCustomizationBinding fills the fields in its constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

public abstract class CustomViewVolumeBatteryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imCustomization;
    @NonNull
    public final TextView nameCustomization;
    @NonNull
    public final SeekBar sbPercent;
    @NonNull
    public final TextView tvNoteCustomization;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final FrameLayout viewSwitchOf;
    public static final int DEFAULT_PERCENT = 0;

    /**
     * The six view parameters must arrive in this order. Subclasses cast their mapped slots to
     * match it, so two TextViews passed in swapped positions still compile but bind the wrong
     * view.
     */
    public CustomViewVolumeBatteryBinding(Object _bindingComponent, View _root, ImageView imCustomization,
            TextView nameCustomization, SeekBar sbPercent, TextView tvNoteCustomization, TextView tvPercent,
            FrameLayout viewSwitchOf) {
        // Zero observable local fields, so no observable changes are tracked for these views.
        super(_bindingComponent, _root, 0);
        this.imCustomization = imCustomization;
        this.nameCustomization = nameCustomization;
        this.sbPercent = sbPercent;
        this.tvNoteCustomization = tvNoteCustomization;
        this.tvPercent = tvPercent;
        this.viewSwitchOf = viewSwitchOf;
    }

    @NonNull
    public static CustomViewVolumeBatteryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CustomViewVolumeBatteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_volume_battery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
