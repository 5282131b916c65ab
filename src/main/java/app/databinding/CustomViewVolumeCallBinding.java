/*
 * Abstract binding for the volume-call customization view, holding six typed views: icon, name,
 * percent seek bar, note, percent text and a switch frame. Callers get a concrete instance through
 * inflate, which inflates R.layout.custom_view_volume_call and lets the data binding library
 * choose the binding class. The fields are final and fixed once the constructor has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

abstract public class CustomViewVolumeCallBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the count of observed local fields; zero means none are
     * observed.
     */
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final android.widget.ImageView imCustomization;
    @NonNull
    public final android.widget.TextView nameCustomization;
    @NonNull
    public final android.widget.SeekBar sbPercent;
    @NonNull
    public final android.widget.TextView tvNoteCustomization;
    @NonNull
    public final android.widget.TextView tvPercent;
    @NonNull
    public final android.widget.FrameLayout viewSwitchOf;

    public CustomViewVolumeCallBinding(Object _bindingComponent, View _root,
                                       android.widget.ImageView imCustomization,
                                       android.widget.TextView nameCustomization,
                                       android.widget.SeekBar sbPercent,
                                       android.widget.TextView tvNoteCustomization,
                                       android.widget.TextView tvPercent,
                                       android.widget.FrameLayout viewSwitchOf
    ) {
        super(_bindingComponent, _root, DEFAULT_FLAGS);
        this.imCustomization = imCustomization;
        this.nameCustomization = nameCustomization;
        this.sbPercent = sbPercent;
        this.tvNoteCustomization = tvNoteCustomization;
        this.tvPercent = tvPercent;
        this.viewSwitchOf = viewSwitchOf;
    }

    @NonNull
    public static CustomViewVolumeCallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, and when attachToRoot is true the inflated
        // layout is added to root. The cast throws ClassCastException if the layout maps to a
        // binding class that does not extend this one.
        return (CustomViewVolumeCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_volume_call, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
