/*
 * Binds a permission list screen with a back image, six request buttons, their rows and labels, a
 * frame, and a layout for a native ad. It takes 22 views from a 28-slot array and passes them to
 * PermissionLayoutBinding in that constructor's parameter order. If slot 2 holds an ad view,
 * ActivityUtils.checkAdLayoutViews runs on it before the binding is attached to the root. No
 * variables or observed fields exist, so rebinding only moves dirtyFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

import app.coroutine.ActivityUtils;

public final class PermissionListBinding extends PermissionLayoutBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    public PermissionListBinding(View root, DataBindingComponent bindingComponent) {
        // 28 slots cover index 27 (layout_native), the largest index viewIds assigns.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIds));
    }

    private PermissionListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The buttons are passed as contact, notification, phone, spam, storage, write (slots 9,
        // 7, 8, 10, 12, 11), not in slot order. The base constructor's parameter order decides
        // which field gets which view, so reordering these casts would mismatch them.
        super(bindingComponent, root, (ImageView) bindings[4], (AppCompatButton) bindings[9],
                (AppCompatButton) bindings[7], (AppCompatButton) bindings[8], (AppCompatButton) bindings[10],
                (AppCompatButton) bindings[12], (AppCompatButton) bindings[11], (LinearLayout) bindings[19],
                (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[21],
                (ConstraintLayout) bindings[25], (LinearLayout) bindings[23], (FrameLayout) bindings[1],
                (RelativeLayout) bindings[27], (TextView) bindings[20], (TextView) bindings[14],
                (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[26],
                (TextView) bindings[24]);
        this.frameLayout.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        final Object view = bindings[2];
        if (view != null) {
            // Runs only for a non-null slot 2; layouts without that view skip the check.
            ActivityUtils.checkAdLayoutViews((View)view);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction on: dirtyFlags starts at -1, invalidateAll sets 1, and
            // only executeBindings brings it to 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    static {
        viewIds.put(R.id.ll_permission, 3);
        viewIds.put(R.id.btn_back, 4);
        viewIds.put(R.id.textView2, 5);
        viewIds.put(R.id.ctr, 6);
        viewIds.put(R.id.btn_notification, 7);
        viewIds.put(R.id.btn_Phone, 8);
        viewIds.put(R.id.btn_contact, 9);
        viewIds.put(R.id.btn_spam, 10);
        viewIds.put(R.id.btn_write, 11);
        viewIds.put(R.id.btn_storage, 12);
        viewIds.put(R.id.imPermission, 13);
        viewIds.put(R.id.tv_content, 14);
        viewIds.put(R.id.ctr_notification, 15);
        viewIds.put(R.id.tv_notification, 16);
        viewIds.put(R.id.ctr_phone, 17);
        viewIds.put(R.id.tvPhone, 18);
        viewIds.put(R.id.ctr_contact, 19);
        viewIds.put(R.id.tv_contact, 20);
        viewIds.put(R.id.ctr_spam, 21);
        viewIds.put(R.id.tv_spam, 22);
        viewIds.put(R.id.ctr_write, 23);
        viewIds.put(R.id.tv_write, 24);
        viewIds.put(R.id.ctr_storage, 25);
        viewIds.put(R.id.tv_storage, 26);
        viewIds.put(R.id.layout_native, 27);
    }
}
