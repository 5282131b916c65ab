package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

/**
 * Binding layout for item customization with volume, containing views for percent settings.
 * <p>
 * This layout includes:
 * - A card view to represent the customization item.
 * - Image view for displaying the associated icon.
 * - Text views for customization name, note, and percentage.
 * - A seek bar for adjusting the percent setting.
 * - A frame layout for additional functionality (e.g., switch toggle).
 */
public final class ItemPercentBinding extends CustomViewVolumeCallBinding {

    /**
     * Slots follow the id order in this map, not the constructor parameter order, so the
     * constructor reorders them.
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
     * Nonzero at start, so a binding is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemPercentBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots hold indexes 0 to 6. Slot 0 is the card root, filled from its binding tag.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemPercentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The seek bar is slot 5 and tvPercent is slot 3. Swapping these casts fails at run time
        // with a ClassCastException.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.SeekBar) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.FrameLayout) bindings[6]);

        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Called last so the requested rebind runs only after all fields are set.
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
     * Nothing observable is tracked, so field changes are ignored.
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
