package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

/**
 * Binding for a country list row.
 */
public final class CountryItemBinding extends CountryItemBaseBinding {
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_avatar, 1);
        sViewsWithIds.put(R.id.imFlag, 2);
        sViewsWithIds.put(R.id.tvCountry, 3);
        sViewsWithIds.put(R.id.imRadioButton, 4);
    }

    public CountryItemBinding(View root, DataBindingComponent bindingComponent) {
        // Size 5 covers indices 0 to 4. The root LinearLayout at index 0 is passed to the base as
        // rootLayout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CountryItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 
            (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // only type-checked, the base class keeps no field for the avatar card
        RelativeLayout avatarCard = (RelativeLayout) bindings[1];
        // Base order is flag (index 2), radio (index 4), row root (index 0), name (index 3).
        // Mixing up the two ImageViews would still pass the cast.
        // rootLayout is the same object as bindings[0], so this clears the root's tag.
        this.rootLayout.setTag(null);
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
        // With 0 observed fields in the base, no field change ever arrives.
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
