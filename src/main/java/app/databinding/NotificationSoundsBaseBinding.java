/*
 * Abstract data-binding holder for the sound-notice picker: back and choose images, a RecyclerView
 * of sounds and the LinearLayout tvNoData, plus a FrameLayout. A concrete binding finds them and
 * passes them to the constructor, which stores each in a final field. The screen can fill the list
 * or show tvNoData from these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the sound-notice picker (activity_sound_notice). Subclasses look them up and pass them in this order.
 */
public abstract class NotificationSoundsBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final ImageView imChoose;
    @NonNull
    public final RecyclerView rcNoticeSound;
    @NonNull
    public final LinearLayout tvNoData;

    /**
     * tvNoData is a LinearLayout, not a TextView, so it is shown or hidden as a whole block.
     */
    protected NotificationSoundsBaseBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageView imBack, ImageView imChoose, RecyclerView rcNoticeSound, LinearLayout tvNoData) {
        // The 0 means no observable fields.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.imBack = imBack;
        this.imChoose = imChoose;
        this.rcNoticeSound = rcNoticeSound;
        this.tvNoData = tvNoData;
    }
}
