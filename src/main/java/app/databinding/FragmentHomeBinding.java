/*
 * Binds the home screen layout of feature cards, a settings icon and ad areas. The constructor
 * maps nineteen slots and passes five card containers, the ad frame, the settings image and the
 * native ad layout to FragmentHomeBaseBinding. It then hands the banner and a tag-mapped ad view
 * to their helpers when each exists. Binding tags are cleared and the binding registers itself on
 * the root. The dirty-flag methods only mark and clear a pending rebind, since executeBindings
 * writes nothing.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

import app.ads.BannerAdHelper;
import app.coroutine.ActivityUtils;

public final class FragmentHomeBinding extends app.databinding.FragmentHomeBaseBinding {

    /**
     * View ids fill slots 4 to 18; slots 0 to 3 come from layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.ctr_1, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.imSetting, 7);
        sViewsWithIds.put(R.id.cvSMSAnnouncer, 8);
        sViewsWithIds.put(R.id.tv_1, 9);
        sViewsWithIds.put(R.id.cvBatteryAnnouncer, 10);
        sViewsWithIds.put(R.id.tv_2, 11);
        sViewsWithIds.put(R.id.rl_native, 12);
        sViewsWithIds.put(R.id.cvFlashAnnouncer, 13);
        sViewsWithIds.put(R.id.tv_3, 14);
        sViewsWithIds.put(R.id.cvBlackList, 15);
        sViewsWithIds.put(R.id.tv_4, 16);
        sViewsWithIds.put(R.id.cvMiviRex, 17);
        sViewsWithIds.put(R.id.tv_5, 18);
    }

    public long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 19 is one past the highest slot, 18 for tv_5, so a view added at slot 19 needs
        // this raised.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Card order is battery (10), blacklist (15), cvMiviRex (17), flash (13), SMS (8), then
        // the ad frame (1), the settings icon (7) and the native layout (2). The five cards share
        // ConstraintLayout, so a reordering mistake would still compile.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[7], (android.widget.RelativeLayout) bindings[2]);
        // The banner slot stays null if the layout has no banner id, so the helper only sees a
        // real view.
        if (bindings[4] != null) {
            BannerAdHelper.bind((android.view.View) bindings[4]);
        }
        final androidx.constraintlayout.widget.ConstraintLayout ctr1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        final android.widget.RelativeLayout rlNative = (android.widget.RelativeLayout) bindings[12];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[6];
        final android.widget.TextView tv1 = (android.widget.TextView) bindings[9];
        final android.widget.TextView tv2 = (android.widget.TextView) bindings[11];
        final android.widget.TextView tv3 = (android.widget.TextView) bindings[14];
        final android.widget.TextView tv4 = (android.widget.TextView) bindings[16];
        final android.widget.TextView tv5 = (android.widget.TextView) bindings[18];
        // Clears the binding tags of the inherited adFrame and then of the root layout in slot 0.
        this.adFrame.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is tag-mapped and may be missing from the layout, so it is checked before it
        // reaches the ad helper.
        if(bindings[3] != null) {
            ActivityUtils.checkAdLayoutViews((android.view.View) bindings[3]);
        }
        // Clears the binding tag of the inherited nativeAdLayout as well.
        this.nativeAdLayout.setTag(null);
        this.setRootTag(root);
        // Leaves the binding dirty with a rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag; no card or text view is updated here.
            mDirtyFlags = 0;
        }
    }
}
