/*
 * Abstract data-binding holder for the uninstall screen: a don't-uninstall button, two start
 * buttons, a still-uninstall text, two reason texts, a back image, the root ConstraintLayout and a
 * FrameLayout ad slot named adView. A concrete binding looks each view up and passes it to the
 * constructor, which stores it in a final field. The screen reads these fields to attach taps and
 * to place an ad.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the uninstall screen (activity_uninstall). Subclasses look them up and pass them in this order.
 */
public abstract class UninstallBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDontUninstall;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final TextView btnStart2;
    /**
     * adView is a FrameLayout that serves as a container, not an ad view type.
     */
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvReason2;
    @NonNull
    public final TextView tvStillUninstall;

    /**
     * The three buttons come before adView, and tvStillUninstall comes last; a subclass must keep
     * this order.
     */
    protected UninstallBinding(Object bindingComponent, View root, TextView btnDontUninstall, TextView btnStart, TextView btnStart2, FrameLayout adView, ImageView imgBack, ConstraintLayout layoutRoot, TextView tvReason, TextView tvReason2, TextView tvStillUninstall) {
        // The 0 means no observable fields.
        super(bindingComponent, root, 0);
        this.btnDontUninstall = btnDontUninstall;
        this.btnStart = btnStart;
        this.btnStart2 = btnStart2;
        this.adView = adView;
        this.imgBack = imgBack;
        this.layoutRoot = layoutRoot;
        this.tvReason = tvReason;
        this.tvReason2 = tvReason2;
        this.tvStillUninstall = tvStillUninstall;
    }
}
