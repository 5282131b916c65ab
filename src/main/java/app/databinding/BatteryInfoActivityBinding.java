/*
 * Binds a battery settings screen whose layout has no variables or observable fields. The public
 * constructor asks mapBindings for 19 view slots, and viewIdMap places the views it finds by id.
 * The private constructor casts those slots into the base class fields and hands the views in
 * slots 4 and 3 to BannerAdHelper.bind and ActivityUtils.checkAdLayoutViews. It then requests a
 * first rebind. All binding state is dirtyFlags, read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewBattery;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeBattery;

import app.ads.BannerAdHelper;

import app.coroutine.ActivityUtils;

public final class BatteryInfoActivityBinding extends BatteryInfoBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starting at -1 marks everything pending until the first executeBindings; any non-zero value
     * means a rebind is due.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId, so any variable is accepted and ignored.
        return true;
    }

    static {
        // Keys are view ids and values are slot indexes into the mapBindings array; slots 0 to 3
        // have no entry here.
        viewIdMap.put(R.id.banner, 4);
        viewIdMap.put(R.id.imBack, 5);
        viewIdMap.put(R.id.tvTitle, 6);
        viewIdMap.put(R.id.imSwitchBattery, 7);
        viewIdMap.put(R.id.scrollView, 8);
        viewIdMap.put(R.id.viewOnRingerMode, 9);
        viewIdMap.put(R.id.viewOnVibrateMode, 10);
        viewIdMap.put(R.id.rl_native, 11);
        viewIdMap.put(R.id.ViewOnSilentMode, 12);
        viewIdMap.put(R.id.ViewFullChargeAlert, 13);
        viewIdMap.put(R.id.ViewBatteryLow, 14);
        viewIdMap.put(R.id.ViewChargeAlert, 15);
        viewIdMap.put(R.id.viewVolume, 16);
        viewIdMap.put(R.id.viewSpeed, 17);
        viewIdMap.put(R.id.viewSwitchOf, 18);
    }

    public BatteryInfoActivityBinding( View view,  DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(
             component, view,
             19, (ViewDataBinding.IncludedLayouts) null,
             viewIdMap));
    }

    // the views are looked up once and handed to the base constructor
    private BatteryInfoActivityBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(
            component, view,
            (CustomViewBattery) bindings[14],
            (CustomViewBattery) bindings[15],
            (CustomViewBattery) bindings[13],
            (CustomViewBattery) bindings[12],
            (FrameLayout) bindings[1],
            (ImageView) bindings[5],
            (ImageView) bindings[7],
            (RelativeLayout) bindings[2],
            (NestedScrollView) bindings[8],
            (CustomViewBattery) bindings[9],
            (CustomViewBattery) bindings[10],
            (CustomViewVolumeBattery) bindings[17],
            (View) bindings[18],
            (CustomViewVolumeBattery) bindings[16]);
        // Slot 4 may be null, so the banner is bound only when the view exists.
        View object = (View) bindings[4];
        if (object != null) {
            BannerAdHelper.bind(object);
        }

        // Tags are cleared on the captured views once mapping is done; setRootTag then links the
        // root view to this binding before invalidateAll schedules the first pass.
        adView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        object = (View) bindings[3];
        if (object != null)  ActivityUtils.
                checkAdLayoutViews(object);
        rlNative.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
