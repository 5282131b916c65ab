/*
 * Abstract data-binding holder for the language screen: a RecyclerView of languages, the back and
 * confirm images, two title texts (tvTitleSetting and tvTitleSplash), a FrameLayout and a plain
 * View named viewRoot. A concrete binding looks them up and passes them to the constructor, which
 * keeps them in final fields. The screen fills rvLang and shows whichever title applies.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the language screen (activity_multi_lang). Subclasses look them up and pass them in this order.
 */
public abstract class LanguageBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final ImageView imgChooseLang;
    @NonNull
    public final RecyclerView rvLang;
    @NonNull
    public final TextView tvTitleSetting;
    @NonNull
    public final TextView tvTitleSplash;
    @NonNull
    public final View viewRoot;

    /**
     * viewRoot is a plain View passed separately from root; the two arguments need not be the same
     * view.
     */
    protected LanguageBindingBase(Object bindingComponent, View root, FrameLayout frameLayout, ImageView imBack, ImageView imgChooseLang, RecyclerView rvLang, TextView tvTitleSetting, TextView tvTitleSplash, View viewRoot) {
        // The 0 means no observable fields.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.imBack = imBack;
        this.imgChooseLang = imgChooseLang;
        this.rvLang = rvLang;
        this.tvTitleSetting = tvTitleSetting;
        this.tvTitleSplash = tvTitleSplash;
        this.viewRoot = viewRoot;
    }
}
