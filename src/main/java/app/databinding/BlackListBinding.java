/*
 * Binds the list screen laid out with BlackListBaseBinding's views, with no variables or
 * observable fields. The public constructor maps 9 slots and places the views listed in viewIdMap
 * by id. The private constructor casts the slots into the base fields and clears tags on the frame
 * in slot 1 and the root ConstraintLayout in slot 0. It then sets the root tag and triggers the
 * first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torretia.whocalledme.number.announcer.R;

public final class BlackListBinding extends BlackListBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so a new binding reports pending work until executeBindings sets it to 0.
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
        // Every variable id is accepted and ignored.
        return true;
    }

    static {
        // Slot 4, for R.id.tvTitle, is mapped but not stored in any field.
        viewIdMap.put(R.id.shimmer, 2);
        viewIdMap.put(R.id.imBack, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.imAdd, 5);
        viewIdMap.put(R.id.locationToShow, 6);
        viewIdMap.put(R.id.tvNoData, 7);
        viewIdMap.put(R.id.rcBlackList, 8);
    }

    public BlackListBinding( View view,
              DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component,  view,
                    9, (ViewDataBinding.IncludedLayouts) null,
                    viewIdMap));
    }

    // the views are looked up once and handed to the base constructor
    private BlackListBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Argument order follows the base constructor, so slot 5 becomes imageAdd and slot 3
        // becomes imageBack.
        super(component, view,
            (FrameLayout) bindings[1],
            (ImageView) bindings[5],
            (ImageView) bindings[3],
            (View) bindings[6],
            (RecyclerView) bindings[8],
            (View) bindings[2],
            (LinearLayout) bindings[7]);
        layoutFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
