/*
 * Binds a language-selection screen. A list, back and choice images, two title labels and a root
 * view go to the base class, while an optional ad layout in slot 2 is checked before use. The
 * constructor maps ten slots, clears the tags of the frame and root, validates the ad layout's
 * children through checkAdLayoutViews when that slot was filled, then attaches the binding to the
 * root and marks it for rebind. No variables or observed fields exist, so the rebind cycle only
 * flips dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torretia.whocalledme.number.announcer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class LanguageBinding extends LanguageBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    public LanguageBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private LanguageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[7],
                (RecyclerView) bindings[8], (TextView) bindings[4], (TextView) bindings[6], (View) bindings[5]);
        this.frameLayout.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        final Object view = bindings[2];
        // Slot 2 is null when the layout carries no ad view, and in that case the check and cast
        // are skipped.
        if (view != null) {
            final View view_ = (View)view;
            checkAdLayoutViews(view_);
            // The cast throws ClassCastException if the ad layout's root is not a
            // ShimmerFrameLayout, so a wrong root type fails construction.
            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)view_;
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Throws if the included native ad layout lacks one of its required views.
    private static void checkAdLayoutViews(final View adLayout) {
        // id always names the view currently being tested, so the first failing check leaves its
        // id for the error message. For example, if ad_advertiser and ad_app_icon exist but
        // ad_body does not, id ends as ad_body.
        int id = R.id.ad_advertiser;
        // findChildViewById looks only among adLayout's descendants and returns null if adLayout
        // is not a ViewGroup; the explicit casts throw ClassCastException for a found view of
        // another type.
        if ((TextView) ViewBindings.findChildViewById(adLayout, R.id.ad_advertiser) != null) {
            id = R.id.ad_app_icon;
            if ((ImageView) ViewBindings.findChildViewById(adLayout, R.id.ad_app_icon) != null) {
                id = R.id.ad_body;
                if ((TextView) ViewBindings.findChildViewById(adLayout, R.id.ad_body) != null) {
                    id = R.id.ad_call_to_action;
                    // Here the call-to-action must be an AppCompatButton, a narrower type than the
                    // plain Button that NativeAdBinding accepts.
                    if ((AppCompatButton) ViewBindings.findChildViewById(adLayout, R.id.ad_call_to_action) != null) {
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
        // getResourceName gives the package:type/entry form, so the message names the exact view
        // that was not found.
        String resourceName = adLayout.getResources().getResourceName(id);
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

    static {
        viewIds.put(R.id.imBack, 3);
        viewIds.put(R.id.tvTitleSetting, 4);
        viewIds.put(R.id.viewRoot, 5);
        viewIds.put(R.id.tvTitleSplash, 6);
        viewIds.put(R.id.imgChooseLang, 7);
        viewIds.put(R.id.rv_lang, 8);
        viewIds.put(R.id.navtive_language, 9);
    }
}
