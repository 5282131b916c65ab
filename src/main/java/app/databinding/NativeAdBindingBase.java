/*
 * Base binding that exposes the ad container FrameLayout as a final field and registers no
 * observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBindingBase extends ViewDataBinding {
    public final FrameLayout adContainer;

    public NativeAdBindingBase(final Object o, final View view, final FrameLayout adContainer) {
        super(o, view, 0);
        this.adContainer = adContainer;
    }
}
