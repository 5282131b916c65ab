/*
 * Binds the rating dialog layout. Seven slots are mapped, and six typed views go to
 * DialogRateBaseBinding while the root frame is kept in this class's own rootFrame field. With no
 * data variables, the invalidate and execute methods only set and clear a dirty flag, so a rebind
 * changes no view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

public final class DialogRateBinding extends app.databinding.DialogRateBaseBinding {

    /**
     * Covers slots 1 to 6; slot 0, the root frame, is found through its layout tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.btnRate, 5);
        sViewsWithIds.put(R.id.tvExit, 6);
    }

    /**
     * The root FrameLayout, taken from slot 0 before its binding tag is cleared.
     */
    public final android.widget.FrameLayout rootFrame;
    public long mDirtyFlags = -1L;

    public DialogRateBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 7 leaves room for the highest mapped slot, 6 for tvExit.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogRateBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Order follows the base constructor: rate button (5), icon (1), rating bar (4), content
        // (3), exit (6), title (2). The two RippleCornerTextView arguments share a type, so
        // swapping them would still compile.
        super(bindingComponent, root, (com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView) bindings[5], (android.widget.ImageView) bindings[1], (com.torretia.whocalledme.number.announcer.utils.rate.ScaleRatingBar) bindings[4], (android.widget.TextView) bindings[3], (com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView) bindings[6], (android.widget.TextView) bindings[2]);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
