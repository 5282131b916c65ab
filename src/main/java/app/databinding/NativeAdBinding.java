/*
 * Binds a layout that wraps an optional native ad. A FrameLayout container goes to the base class,
 * and the root ConstraintLayout and the container lose their tags. When slot 2 holds a view, its
 * required ad children are verified and it is cast to a shimmer layout. No id map is given to
 * mapBindings, so slots are not assigned by view id. As in the sibling bindings, no variables are
 * bound and the rebind cycle only tracks dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.torretia.whocalledme.number.announcer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class NativeAdBinding extends NativeAdBindingBase {
    public long dirtyFlags = -1L;

    public NativeAdBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: 0 for the ConstraintLayout, 1 for the container and 2 for the ad layout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private NativeAdBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        this.adContainer.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        final Object view = bindings[2];
        if (view != null) {
            final View view_ = (View)view;
            checkAdLayoutViews(view_);
            // Fails with ClassCastException unless the ad layout's root is a ShimmerFrameLayout.
            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)view_;
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Throws if the included native ad layout lacks one of its required views.
    private static void checkAdLayoutViews(final View adLayout) {
        // Tests the seven children in a fixed order and moves id ahead before each test, so a
        // failure reports the first view not found. For example, with every view present except
        // ad_media, the error names ad_media.
        int id = R.id.ad_advertiser;
        if ((TextView) ViewBindings.findChildViewById(adLayout, R.id.ad_advertiser) != null) {
            id = R.id.ad_app_icon;
            if ((ImageView) ViewBindings.findChildViewById(adLayout, R.id.ad_app_icon) != null) {
                id = R.id.ad_body;
                if ((TextView) ViewBindings.findChildViewById(adLayout, R.id.ad_body) != null) {
                    id = R.id.ad_call_to_action;
                    // Any Button subclass passes this cast, so a layout using AppCompatButton is
                    // accepted here too.
                    if ((Button) ViewBindings.findChildViewById(adLayout, R.id.ad_call_to_action) != null) {
                        id = R.id.ad_headline;
                        if ((TextView) ViewBindings.findChildViewById(adLayout, R.id.ad_headline) != null) {
                            id = R.id.ad_media;
                            if ((MediaView) ViewBindings.findChildViewById(adLayout, R.id.ad_media) != null) {
                                id = R.id.ad_unit_content;
                                if ((RelativeLayout) ViewBindings.findChildViewById(adLayout, R.id.ad_unit_content)
                                        != null) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = adLayout.getResources().getResourceName(id);
        // An unchecked NullPointerException escapes the constructor, so no binding is created for
        // an incomplete ad layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
