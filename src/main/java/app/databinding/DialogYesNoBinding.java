/*
 * Binds the yes/no dialog layout. Eight slots are mapped, and the two buttons and the content
 * frame go to DialogYesNoBaseBinding. A tag-mapped ad container, when present, is passed to
 * ActivityUtils.checkAdLayoutViews. The other mapped views are only read into locals. No data
 * variables exist, so a rebind just clears the dirty flag.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

import app.coroutine.ActivityUtils;

public final class DialogYesNoBinding extends app.databinding.DialogYesNoBaseBinding {

    /**
     * Slots 3 to 7 come from view ids; slots 0 to 2 are filled from layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_rate, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.rl_native, 5);
        sViewsWithIds.put(R.id.btn_yes, 6);
        sViewsWithIds.put(R.id.btn_no, 7);
    }

    public long mDirtyFlags = -1L;

    public DialogYesNoBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 8 fits the highest mapped slot, 7 for btn_no.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogYesNoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No is slot 7 and yes is slot 6. The base takes no before yes, and both are
        // AppCompatButton, so a swap would compile unnoticed.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[7], (androidx.appcompat.widget.AppCompatButton) bindings[6], (FrameLayout) bindings[1]);
        final android.widget.TextView contentRate = (android.widget.TextView) bindings[3];
        final android.widget.RelativeLayout rlNative = (android.widget.RelativeLayout) bindings[5];
        final android.widget.TextView tv1 = (android.widget.TextView) bindings[4];

        // Clears the binding tags read from the content frame and the root layout in slot 0.
        this.contentContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 is null when the inflated layout lacks that tagged view, so the helper is skipped
        // in that case.
        if(bindings[2] != null) {
            ActivityUtils.checkAdLayoutViews((android.view.View) bindings[2]);
        }
        this.setRootTag(root);
        // Marks the binding dirty and queues a rebind that only clears the flag.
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
            // Resets the pending flag without touching the buttons or any other view.
            mDirtyFlags = 0;
        }
    }
}
