/*
 * Abstract data-binding holder for one intro page: two FrameLayouts, a static image and a Lottie
 * animation view, the title, content and next texts, and the four image views view1 to view4. A
 * concrete binding finds the eleven views and passes them to the constructor, which stores each in
 * a final field. A page fills the texts and image from these fields and hooks up the next text.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of one intro page (field_intro_fragment). Subclasses look them up and pass them in this order.
 */
public abstract class IntroBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView ivIntro;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvIntroContent;
    @NonNull
    public final TextView tvIntroNext;
    @NonNull
    public final TextView tvIntroTitle;
    @NonNull
    public final ImageView view1;
    @NonNull
    public final ImageView view2;
    @NonNull
    public final ImageView view3;
    @NonNull
    public final ImageView view4;

    /**
     * Eleven views follow the root in this exact order; the four ImageViews view1 to view4 come
     * last.
     */
    protected IntroBindingBase(Object bindingComponent, View root, FrameLayout flBottom, FrameLayout frameLayout, ImageView ivIntro, LottieAnimationView lottieView, TextView tvIntroContent, TextView tvIntroNext, TextView tvIntroTitle, ImageView view1, ImageView view2, ImageView view3, ImageView view4) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.flBottom = flBottom;
        this.frameLayout = frameLayout;
        this.ivIntro = ivIntro;
        this.lottieView = lottieView;
        this.tvIntroContent = tvIntroContent;
        this.tvIntroNext = tvIntroNext;
        this.tvIntroTitle = tvIntroTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
