/*
 * Binds a sound row: a ConstraintLayout root with a sound image, a select image and the sound and
 * artist name texts. mapBindings fills 5 slots. The constructor passes three of them to the base,
 * casts the sound image only as a type check, tags the root and queues a rebind that only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

public final class SoundItemBinding extends SoundItemBaseBinding {
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imSound, 1);
        sViewsWithIds.put(R.id.tvSoundName, 2);
        sViewsWithIds.put(R.id.tvNameArtist, 3);
        sViewsWithIds.put(R.id.im_select, 4);
    }

    public SoundItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SoundItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Base order is select image 4, artist 3, sound name 2; the two TextView slots could be
        // swapped without a cast error.
        super(bindingComponent, root, 
            (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ImageView selectView = (ImageView) bindings[4];
        // only type-checked, the base class keeps no field for the sound image
        ImageView soundImage = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id.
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
            // Resetting to zero is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
