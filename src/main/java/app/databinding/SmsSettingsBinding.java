/*
 * Binds the SMS settings screen: a switch, a scroll view and several CustomViewCustomizationSms
 * and CustomViewVolumeSms rows, plus a banner and an included ad view. mapBindings fills an
 * 18-slot array; slots 0 to 3 are not in the id table and come from views tagged for them. The
 * constructor casts thirteen views into the base and hands a present banner to
 * BannerAdHelper.bind. It hands a present included view to ActivityUtils.checkAdLayoutViews,
 * clears the marker tags, tags the root and queues a rebind that only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.BannerAdHelper;
import app.coroutine.ActivityUtils;
import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeSms;

public final class SmsSettingsBinding extends SmsSettingsBaseBinding {
    
    /**
     * Ids start at slot 4; slots 0 to 3 are the root, the frame, the relative layout and the
     * included view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.imBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.imSwitchSms, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.viewOnRingerMode, 9);
        sViewsWithIds.put(R.id.viewOnVibrateMode, 10);
        sViewsWithIds.put(R.id.rl_native, 11);
        sViewsWithIds.put(R.id.viewOnSilentMode, 12);
        sViewsWithIds.put(R.id.viewUnknownNumber, 13);
        sViewsWithIds.put(R.id.viewMessage, 14);
        sViewsWithIds.put(R.id.viewVolume, 15);
        sViewsWithIds.put(R.id.viewSpeed, 16);
        sViewsWithIds.put(R.id.viewSwitchOf, 17);
    }

    public SmsSettingsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private SmsSettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 17 is cast only to View, so any view type is accepted there.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[5], (ImageView) bindings[7], (RelativeLayout) bindings[2], (NestedScrollView) bindings[8],
                (CustomViewCustomizationSms) bindings[14],
                (CustomViewCustomizationSms) bindings[9], (CustomViewCustomizationSms) bindings[12],
                (CustomViewCustomizationSms) bindings[10], (CustomViewVolumeSms) bindings[16], (View) bindings[17],
                (CustomViewCustomizationSms) bindings[13], (CustomViewVolumeSms) bindings[15]);
        Object banner = bindings[4];
        // The banner slot is null when the view is missing, so binding is skipped rather than
        // cast.
        if (banner != null) {
            BannerAdHelper.bind((View) banner);
        }
        FrameLayout frame = (FrameLayout) bindings[1];
        ImageView backButton = (ImageView) bindings[5];
        ImageView switchSms = (ImageView) bindings[7];
        RelativeLayout container = (RelativeLayout) bindings[2];
        // only type-checked, the base class keeps no field for these views
        RelativeLayout nativeLayout = (RelativeLayout) bindings[11];
        NestedScrollView scrollView = (NestedScrollView) bindings[8];
        TextView titleView = (TextView) bindings[6];
        // Custom views go in base parameter order: message 14, ringer 9, silent 12, vibrate 10,
        // speed 16, switch-off 17, unknown number 13, volume 15. This is not index order.
        // Reads a field set by the base constructor, so it has to come after super.
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object included = bindings[3];
        // The same null check applies to the included view in slot 3.
        if (included != null) {
            ActivityUtils.checkAdLayoutViews((View) included);
        }
        // This is reached through a base field, which must be non-null here or setTag throws.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Set to one pending bit before requestRebind schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables: every id is reported as set and nothing is kept.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
