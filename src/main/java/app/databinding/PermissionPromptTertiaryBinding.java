/*
 * A concrete binding for the tertiary permission prompt. It maps the inflated tree into five
 * slots, gives the cancel and go-to-setting views to PermissionPromptTertiaryBaseBinding, and
 * keeps the root FrameLayout in rootLayout. No variables or observables are bound, so the only
 * state after construction is a dirty flag that executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

public final class PermissionPromptTertiaryBinding extends PermissionPromptTertiaryBaseBinding {

    /**
     * The four ids take slots 1 to 4, and slot 0 holds the root FrameLayout. Adding an id needs
     * both a new entry here and a larger slot count in the constructor.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvContent, 2);
        viewIdMap.put(R.id.tvGoToSetting, 3);
        viewIdMap.put(R.id.tvCancel, 4);
    }
    public final android.widget.FrameLayout rootLayout;

    public PermissionPromptTertiaryBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private PermissionPromptTertiaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (tvCancel) and slot 3 (tvGoToSetting) must stay in this order to land in the
        // matching base fields.
        super(root
            , (com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView) bindings[4]
            , (com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView) bindings[3]
            , bindingComponent
            );
        android.widget.TextView tvContent = (android.widget.TextView) bindings[2];
        android.widget.TextView tvTitle = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the root's tag after mapping; setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit and asks the base class to schedule a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with invalidateAll and executeBindings writing the
        // same flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id even though no variable exists to receive the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flag, which makes hasPendingBindings false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
