/*
 * Binds an intro-pages layout made of two RelativeLayout blocks, each with an image, a title and a
 * content text. The public constructor has mapBindings walk the inflated tree into a 9-slot array.
 * The private constructor then casts every slot to its expected type, tags the root and queues a
 * rebind. There are no variables or observed fields, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

public final class IntroPagesBinding extends CardLayoutBaseBinding {
    
    /**
     * Id-to-slot table for mapBindings; slot 0 is kept for the layout root, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.imIntro, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.layout2, 5);
        sViewsWithIds.put(R.id.imIntroNotNeo2, 6);
        sViewsWithIds.put(R.id.tvTitle2, 7);
        sViewsWithIds.put(R.id.tvContent2, 8);
    }

    public IntroPagesBinding(View root, DataBindingComponent bindingComponent) {
        // 9 slots: the root plus the eight ids above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private IntroPagesBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // only type-checked, the base class keeps no fields for these views
        ImageView introImage = (ImageView) bindings[2];
        ImageView secondIntroImage = (ImageView) bindings[6];
        RelativeLayout firstLayout = (RelativeLayout) bindings[1];
        RelativeLayout secondLayout = (RelativeLayout) bindings[5];
        TextView contentView = (TextView) bindings[4];
        TextView secondContentView = (TextView) bindings[8];
        TextView titleView = (TextView) bindings[3];
        TextView secondTitleView = (TextView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Field initializers left mDirtyFlags as all ones; one bit is enough to mark the
                // single binding pass as due.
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
