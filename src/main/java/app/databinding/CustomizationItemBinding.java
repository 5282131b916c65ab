/*
 * A concrete binding for a customization item. It walks an already inflated view tree once, stores
 * the needed views in the fields of CustomViewBinding, and afterwards keeps only a dirty flag.
 * There are no variables or observable fields, so executeBindings only clears that flag and writes
 * nothing to the views. Construction runs in a fixed order: map the views, hand them to the
 * superclass, clear the root tag, tag the root with this binding, then mark the binding dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

public final class CustomizationItemBinding extends CustomViewBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 has no entry and
     * holds the root CardView, so 7 slots are needed for ids numbered 1 to 6.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.rootView, 1);
        viewIdMap.put(R.id.imCustomization, 2);
        viewIdMap.put(R.id.nameCustomization, 3);
        viewIdMap.put(R.id.imSwitch, 4);
        viewIdMap.put(R.id.tvNoteCustomization, 5);
        viewIdMap.put(R.id.viewSwitchOf, 6);
    }

    public CustomizationItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private CustomizationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, imSwitch comes from
        // slot 4 while nameCustomization comes from slot 3.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        androidx.constraintlayout.widget.ConstraintLayout rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. The field initializer runs
                // right after the super call, so the value is already all ones before the
                // constructor reaches this call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after every
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept: any id and value are accepted, true is returned, and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist to evaluate, so a rebind only resets the flag, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
