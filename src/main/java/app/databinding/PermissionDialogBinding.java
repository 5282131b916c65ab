/*
 * Binds a permission dialog with a title, content text and two buttons, with no variables or
 * observable fields. The public constructor maps 5 slots. The private one passes slots 4 and 3 as
 * the cancel and go-to-setting buttons, stores the root FrameLayout from slot 0, sets the root tag
 * and triggers the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public final class PermissionDialogBinding extends DialogButtonsBinding {
    /**
     * Declared here rather than in DialogButtonsBinding, and taken from slot 0, which has no
     * viewIdMap entry.
     */
    public final FrameLayout layoutRoot;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; -1 covers a new binding before its first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // tvTitle and tvContent fill slots 1 and 2 but are not kept in any field.
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvContent, 2);
        viewIdMap.put(R.id.tvGoToSetting, 3);
        viewIdMap.put(R.id.tvCancel, 4);
    }

    public PermissionDialogBinding( View view,
              DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view,
                    5, (ViewDataBinding.IncludedLayouts) null,
                    viewIdMap));
    }

    // the views are looked up once and handed to the base constructor
    private PermissionDialogBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view,
            (RippleCornerTextView) bindings[4],
            (RippleCornerTextView) bindings[3], component);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
       setRootTag(view);
       invalidateAll();
    }
}
