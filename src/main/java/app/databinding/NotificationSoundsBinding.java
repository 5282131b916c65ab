/*
 * Binds the notification-sounds screen: a back image, a choose image, a sound RecyclerView, a
 * no-data LinearLayout and a frame, all handed to the base constructor. mapBindings fills a 9-slot
 * array from the id table. Slots 0, 1 and 2 are not in the table, so they come from views the tree
 * tags for those slots. After the casts, the constructor clears the tags and passes any included
 * view in slot 2 to ActivityUtils.checkAdLayoutViews. It then tags the root and queues a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ActivityUtils;
import com.torretia.whocalledme.number.announcer.R;

public final class NotificationSoundsBinding extends NotificationSoundsBaseBinding {
    
    /**
     * Slots start at 3 here because 0 to 2 are filled by tagged views, not by ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imChoose, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
        sViewsWithIds.put(R.id.rcNoticeSound, 7);
        sViewsWithIds.put(R.id.rl_native, 8);
    }

    public NotificationSoundsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NotificationSoundsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // A null slot casts without error, so a missing view reaches the base as null rather than
        // failing here.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (RecyclerView) bindings[7], (LinearLayout) bindings[6]);
        FrameLayout frame = (FrameLayout) bindings[1];
        ImageView backButton = (ImageView) bindings[3];
        ImageView chooseButton = (ImageView) bindings[5];
        RecyclerView soundList = (RecyclerView) bindings[7];
        // only type-checked, the base class keeps no field for these views
        RelativeLayout nativeLayout = (RelativeLayout) bindings[8];
        LinearLayout noDataLayout = (LinearLayout) bindings[6];
        TextView titleView = (TextView) bindings[4];
        // Base order is frame, back, choose, list, no-data. The indices are 1, 3, 5, 7 and 6.
        // frameLayout is a base field, so it can only be used once super has returned.
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object included = bindings[2];
        // Skipped when slot 2 is empty, so the layout can leave out the included view.
        if (included != null) {
            ActivityUtils.checkAdLayoutViews((View) included);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole rebind, and executeBindings clears it.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
