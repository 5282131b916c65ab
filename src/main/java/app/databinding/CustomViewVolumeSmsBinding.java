package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as CustomViewVolumeCallBinding. Each field is null when the layout lacks that view.
 */
abstract public class CustomViewVolumeSmsBinding extends ViewDataBinding {

    /**
     * Observed-field count passed to ViewDataBinding. Zero means subclasses watch no observable
     * fields.
     */
    public static final int DEFAULT_FLAGS = 0;
    @Nullable
    public final android.widget.ImageView imCustomization;
    @Nullable
    public final android.widget.TextView nameCustomization;
    @Nullable
    public final android.widget.SeekBar sbPercent;
    @Nullable
    public final android.widget.TextView tvNoteCustomization;
    @Nullable
    public final android.widget.TextView tvPercent;
    @Nullable
    public final android.widget.FrameLayout viewSwitchOf;

    public CustomViewVolumeSmsBinding(Object _bindingComponent, View _root,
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
}
