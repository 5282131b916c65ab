/*
 * A concrete binding for the call settings screen. It maps the inflated tree into 19 slots and
 * hands fourteen views to SettingsScreenBaseBinding. During construction it passes the banner view
 * to BannerAdHelper.bind and the slot-3 view to ActivityUtils.checkAdLayoutViews, each only when
 * present. After clearing container tags it registers itself on the root and marks itself dirty.
 * There are no variables or observable fields, so later binding passes only clear the dirty flag
 * and those two helper calls happen once, at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

import app.ads.BannerAdHelper;
import app.coroutine.ActivityUtils;

public final class SettingsScreenBinding extends SettingsScreenBaseBinding {

    /**
     * Ids map to slots 4 to 18. Slots 0 to 3 have no id entry; the constructor reads them as the
     * root ConstraintLayout, container, rlContainer and nativeView, so the array needs 19 slots.
     */
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.banner, 4);
        viewIdMap.put(R.id.imBack, 5);
        viewIdMap.put(R.id.tvTitle, 6);
        viewIdMap.put(R.id.imSwitchCall, 7);
        viewIdMap.put(R.id.scrollView, 8);
        viewIdMap.put(R.id.viewOnRingerMode, 9);
        viewIdMap.put(R.id.viewOnVibrateMode, 10);
        viewIdMap.put(R.id.rl_native, 11);
        viewIdMap.put(R.id.viewOnSilentMode, 12);
        viewIdMap.put(R.id.viewUnknownNumber, 13);
        viewIdMap.put(R.id.viewSoundNotice, 14);
        viewIdMap.put(R.id.viewBlackList, 15);
        viewIdMap.put(R.id.viewVolume, 16);
        viewIdMap.put(R.id.viewSpeed, 17);
        viewIdMap.put(R.id.viewSwitchOf, 18);
    }

    public SettingsScreenBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 19 must be one more than the highest slot index (18); adding an id at slot 19 would also
        // need this count raised to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }
    private SettingsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, so slot numbers jump around.
        // viewOnRingerMode is slot 9 and viewOnVibrateMode slot 10, yet viewOnSilentMode from slot
        // 12 sits between them in the argument list.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall) bindings[15]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall) bindings[9]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall) bindings[12]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall) bindings[10]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall) bindings[14]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeCall) bindings[17]
            , (android.view.View) bindings[18]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall) bindings[13]
            , (com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeCall) bindings[16]
            );
        // A slot stays null when mapBindings finds no matching view in the inflated tree, so the
        // banner is handed on only if it was found.
        Object banner = bindings[4];
        if (banner != null) {
            BannerAdHelper.bind((View) banner);
        }
        android.widget.RelativeLayout rlNative = (android.widget.RelativeLayout) bindings[11];
        android.widget.TextView tvTitle = (android.widget.TextView) bindings[6];
        // Clears the tags of the tagged container and root once their views have been mapped.
        this.container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 gets the same null guard before the ad layout check.
        Object nativeView = bindings[3];
        if (nativeView != null) {
            ActivityUtils.checkAdLayoutViews((View) nativeView);
        }
        // rlContainer is also a tagged slot, so its tag is cleared too before the root is
        // registered.
        this.rlContainer.setTag(null);
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit and lets requestRebind schedule the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This screen binds no variables; any id returns true and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass applies nothing to the views and only clears the flag, so the ad helpers above
        // are not re-run by rebinding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
