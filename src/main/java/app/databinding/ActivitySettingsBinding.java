/*
 * Binds the settings screen's view tree to typed fields and holds no data variables. The public
 * constructor maps sixteen view slots and hands the typed ones to the
 * FlashlightSettingsBaseBinding constructor. It then passes the banner and a tag-mapped ad view to
 * their helpers when each exists, clears binding tags and registers itself on the root. The
 * dirty-flag methods only track whether a rebind is pending, and executeBindings writes nothing to
 * any view, so a rebind just clears the flag.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

import app.ads.BannerAdHelper;
import app.coroutine.ActivityUtils;

/**
 * Binding layout for activity settings, containing views for customization options.
 * <p>
 * This layout includes:
 * - Back and flash switch image views and a title.
 * - Banner display for promotional content.
 * - A scrollable layout to host various setting views:
 * - CustomViewCustomizationFlashlight for call settings.
 * - CustomViewCustomizationFlashlight for shake phone settings.
 * - CustomViewCustomizationFlashlight for SMS settings.
 * - A battery threshold view with its percent text.
 * - A switch view.
 * - Native ad layout for displaying advertisements.
 */
public final class ActivitySettingsBinding extends app.databinding.FlashlightSettingsBaseBinding {

    /**
     * Maps view resource ids to their slot in the bindings array; slots 0 to 3 are not listed, so
     * mapBindings fills them from layout tags instead of ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.imBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.imSwitchFlash, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.viewCall, 9);
        sViewsWithIds.put(R.id.viewSms, 10);
        sViewsWithIds.put(R.id.rl_native, 11);
        sViewsWithIds.put(R.id.viewShakePhone, 12);
        sViewsWithIds.put(R.id.ViewWhenBatteryBelow, 13);
        sViewsWithIds.put(R.id.tvPercentBatteryBelow, 14);
        sViewsWithIds.put(R.id.viewSwitchOf, 15);
    }

    /**
     * Nonzero means a rebind is pending; it starts at -1, so hasPendingBindings reports true even
     * before the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySettingsBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 16 must exceed the largest slot index in use, 15 for viewSwitchOf, or that
        // view has no slot; a slot whose view is absent from the inflated layout stays null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivitySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the three
        // flashlight customization views go in as slots 9, 12 and 10 (call, shake, SMS), and
        // because they share one type a swap would still compile and wire the wrong view.
        super(bindingComponent, root, (com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView) bindings[13], (FrameLayout) bindings[1], (ImageView) bindings[5], (ImageView) bindings[7], (RelativeLayout) bindings[2], (androidx.core.widget.NestedScrollView) bindings[8], (android.widget.TextView) bindings[14], (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight) bindings[9], (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight) bindings[12], (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight) bindings[10], (android.view.View) bindings[15]);
        // The banner slot is null when the layout has no view with that id, so the helper is only
        // called with a view that was found.
        if (bindings[4] != null) {
            BannerAdHelper.bind((android.view.View) bindings[4]);
        }
        final RelativeLayout rlNative = (RelativeLayout) bindings[11];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[6];
        // Clears the binding tag that mapBindings read on the inherited frameContainer, and then
        // on the root layout in slot 0.
        this.frameContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is tag-mapped and may be missing from the layout, hence the null check before the
        // ad layout helper receives it.
        if(bindings[3] != null) {
            ActivityUtils.checkAdLayoutViews((android.view.View) bindings[3]);
        }
        this.layoutContainer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Leaves the binding dirty with a rebind queued, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly one dirty bit under the same lock that hasPendingBindings and
            // executeBindings use.
            mDirtyFlags = 1L;
        }
        // Asks the framework to run executeBindings on a later frame instead of immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts every variable id and reports it as set without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
