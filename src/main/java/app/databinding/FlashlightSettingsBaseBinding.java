/*
 * Holds typed references to eleven views of a flashlight settings screen: a ripple text view, a
 * frame and a relative container, left and right icons, a scroll container, a text label, three
 * CustomViewCustomizationFlashlight items and a divider. The class is abstract and has no factory
 * of its own. A subclass made for the layout must map the views and pass them to the constructor,
 * after which callers read the public final fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class FlashlightSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final RippleCornerTextView rippleTextView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final CustomViewCustomizationFlashlight customFlashlightOne;
    @NonNull
    public final CustomViewCustomizationFlashlight customFlashlightTwo;
    @NonNull
    public final CustomViewCustomizationFlashlight customFlashlightThree;
    @NonNull
    public final View divider;
    /**
     * Each parameter is stored one-to-one into the field of the same name, so a subclass must pass
     * them in this exact order. Swapping two views of the same type, such as the three flashlight
     * items or the two icons, compiles but binds the wrong view.
     */
    public FlashlightSettingsBaseBinding(Object _bindingComponent, View _root,
            RippleCornerTextView rippleTextView, FrameLayout frameContainer, ImageView leftIcon, ImageView rightIcon,
            RelativeLayout layoutContainer, NestedScrollView scrollContainer, TextView textLabel,
            CustomViewCustomizationFlashlight customFlashlightOne,
            CustomViewCustomizationFlashlight customFlashlightTwo,
            CustomViewCustomizationFlashlight customFlashlightThree, View divider) {
        // 0 observable local fields, so the base class watches no observables.
        super(_bindingComponent, _root, 0);
        this.rippleTextView = rippleTextView;
        this.frameContainer = frameContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.layoutContainer = layoutContainer;
        this.scrollContainer = scrollContainer;
        this.textLabel = textLabel;
        this.customFlashlightOne = customFlashlightOne;
        this.customFlashlightTwo = customFlashlightTwo;
        this.customFlashlightThree = customFlashlightThree;
        this.divider = divider;
    }
}
