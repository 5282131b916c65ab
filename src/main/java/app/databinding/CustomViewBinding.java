/*
 * Holds typed references to five views of the custom_view_customization layout: two ImageViews,
 * two TextViews and a FrameLayout. Its two static factories inflate that layout through the data
 * binding library and return the binding. A library-built subclass fills these fields once in its
 * constructor, and callers then read them directly to set images, text and the switch area.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

public abstract class CustomViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imCustomization;
    @NonNull
    public final ImageView imSwitch;
    @NonNull
    public final TextView nameCustomization;
    @NonNull
    public final TextView tvNoteCustomization;
    @NonNull
    public final FrameLayout viewSwitchOf;
    /**
     * Passes 0 as the number of observable local fields, so the base class tracks no observables
     * for this layout. Views are stored in the order they are received, so a subclass must cast
     * its mapped views in exactly this order.
     */
    public CustomViewBinding(Object _bindingComponent, View _root, ImageView imCustomization, ImageView imSwitch, TextView nameCustomization, TextView tvNoteCustomization, FrameLayout viewSwitchOf) {
        super(_bindingComponent, _root, 0);
        this.imCustomization = imCustomization;
        this.imSwitch = imSwitch;
        this.nameCustomization = nameCustomization;
        this.tvNoteCustomization = tvNoteCustomization;
        this.viewSwitchOf = viewSwitchOf;
    }
    @NonNull
    public static CustomViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return (CustomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_customization, root, true, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CustomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_customization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
