/*
 * Binds a card layout with an icon, name, percent text, note and seek bar, on a base class that
 * exposes no view fields. The constructor calls CardLayoutBaseBinding first, maps six slots
 * itself, clears the root card's tag and registers itself on the root. The dirty flag starts at
 * -1, is set to 1 by invalidateAll and is cleared by executeBindings, which updates no views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

/**
 * Binding layout for a percent card item, containing views for customization options.
 * <p>
 * This layout includes:
 * - A card view to represent the customization item.
 * - Image view for displaying the associated icon.
 * - Text views for customization name, note, and percentage.
 * - A seek bar for adjusting the percent setting.
 */
public final class ItemPercentCardBinding extends app.databinding.CardLayoutBaseBinding {

    /**
     * Slots 1 to 5 come from view ids; slot 0, the root CardView, is found by its layout tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imCustomization, 1);
        sViewsWithIds.put(R.id.nameCustomization, 2);
        sViewsWithIds.put(R.id.tvPercent, 3);
        sViewsWithIds.put(R.id.tvNoteCustomization, 4);
        sViewsWithIds.put(R.id.sbPercent, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemPercentCardBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // super runs before the mapping, since the base constructor takes no views and needs no
        // slot.
        super(bindingComponent, root);
        // The count 6 fits the highest slot, 5 for sbPercent.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        final android.widget.ImageView imCustomization = (android.widget.ImageView) bindings[1];
        final android.widget.TextView nameCustomization = (android.widget.TextView) bindings[2];
        final android.widget.SeekBar sbPercent = (android.widget.SeekBar) bindings[5];
        final android.widget.TextView tvNoteCustomization = (android.widget.TextView) bindings[4];
        final android.widget.TextView tvPercent = (android.widget.TextView) bindings[3];

        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup from it.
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
            mDirtyFlags = 0;
        }
    }
}
