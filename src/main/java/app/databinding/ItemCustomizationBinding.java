package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

/**
 * Binding layout for a customization item, containing views for customization options.
 * <p>
 * This layout includes:
 * - A card view to represent the customization item.
 * - Image view for displaying the associated icon.
 * - Text views for customization name, note, and percentage.
 * - A seek bar for adjusting the percent setting.
 * - A frame layout for additional functionality (e.g., switch toggle).
 */

public final class ItemCustomizationBinding extends CustomViewVolumeSmsBinding {

    /**
     * Same ids and slots as ItemPercentBinding. Slot 0 is the card root, taken from its binding
     * tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imCustomization, 1);
        sViewsWithIds.put(R.id.nameCustomization, 2);
        sViewsWithIds.put(R.id.tvPercent, 3);
        sViewsWithIds.put(R.id.tvNoteCustomization, 4);
        sViewsWithIds.put(R.id.sbPercent, 5);
        sViewsWithIds.put(R.id.viewSwitchOf, 6);
    }

    /**
     * Nonzero at start, so a binding is pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemCustomizationBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots cover indexes 0 to 6. The count must exceed the highest slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemCustomizationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // tvPercent is slot 3 but the fifth argument. The seek bar is slot 5 but the third.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.SeekBar) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.FrameLayout) bindings[6]);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Called after the root tag is set so the rebind runs on a complete binding.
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

    /**
     * Nothing is observed, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
