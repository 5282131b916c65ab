/*
 * A concrete binding for the volume customization card. It maps the inflated tree into seven
 * slots, passes six views to CustomViewVolumeBatteryBinding, registers itself on the root and
 * marks itself dirty. Nothing is bound from data, so the SeekBar position and the percent text are
 * left for callers to set through the inherited fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

public final class VolumeCustomizationBinding extends CustomViewVolumeBatteryBinding {

    /**
     * Slots 1 to 6 follow the order listed here, and slot 0 is the root CardView, so mapBindings
     * is asked for 7 slots.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.imCustomization, 1);
        viewIdMap.put(R.id.nameCustomization, 2);
        viewIdMap.put(R.id.tvPercent, 3);
        viewIdMap.put(R.id.tvNoteCustomization, 4);
        viewIdMap.put(R.id.sbPercent, 5);
        viewIdMap.put(R.id.viewSwitchOf, 6);
    }

    public VolumeCustomizationBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private VolumeCustomizationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass. For example, sbPercent is the third argument but
        // comes from slot 5, and tvPercent is the fifth argument but comes from slot 3; both
        // TextView swaps would compile silently.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Attaches this binding to root after the CardView's tag has been cleared.
        setRootTag(root);
        // Starts dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit that hasPendingBindings checks, then schedules the
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined, so any id gets true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so change reports are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the seek bar and text are untouched and only the flag is
            // cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
