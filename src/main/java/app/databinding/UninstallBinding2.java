/*
 * Binds an uninstall screen with two reason sections and stay or uninstall actions, with no
 * variables or observable fields. The public constructor maps 13 slots. The private one casts them
 * into UninstallBinding's fields and clears tags on the ad frame and root layout. It passes the
 * view in slot 2, if present, to ActivityUtils.checkAdLayoutViews, then sets the root tag and
 * requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

import app.coroutine.ActivityUtils;

public final class UninstallBinding2 extends UninstallBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 means pending; executeBindings sets it to 0 and invalidateAll sets it to 1 before
     * requestRebind.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        return true;
    }

    static {
        // Slots 0, 1 and 2 have no entry here, so mapBindings fills them without an id lookup.
        viewIdMap.put(R.id.img_back, 3);
        viewIdMap.put(R.id.tv_header, 4);
        viewIdMap.put(R.id.layout_reason_1, 5);
        viewIdMap.put(R.id.tv_reason, 6);
        viewIdMap.put(R.id.btn_start, 7);
        viewIdMap.put(R.id.layout_reason_2, 8);
        viewIdMap.put(R.id.tv_reason2, 9);
        viewIdMap.put(R.id.btn_start2, 10);
        viewIdMap.put(R.id.tv_still_uninstall, 11);
        viewIdMap.put(R.id.btn_dont_uninstall, 12);
    }

    public UninstallBinding2( View view,
                              DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view,
                13, (ViewDataBinding.IncludedLayouts) null,
                viewIdMap));
    }

    // the views are looked up once and handed to the base constructor
    private UninstallBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // Argument order is the base constructor's: slot 12, for btn_dont_uninstall, comes first,
        // then the two start buttons in slots 7 and 10.
        super(component, view,
            (TextView) bindings[12],
            (TextView) bindings[7],
            (TextView) bindings[10],
            (FrameLayout) bindings[1],
            (ImageView) bindings[3],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[6],
            (TextView) bindings[9],
            (TextView) bindings[11]);
        adView.setTag(null);
        layoutRoot.setTag(null);
        View object = (View) bindings[2];
        // Slot 2 may be absent, so it is checked before use.
        if (object != null) {
            ActivityUtils.checkAdLayoutViews(object);
        }

        setRootTag(view);
        invalidateAll();
    }
}
