/*
 * Binds a phone permission screen. A done button, a frame and the labels tvContact,
 * tvNotification, tvPhone, tvSetDefault and tvWriteSetting are taken from a 13-slot array and
 * passed to PermissionBinding. An optional ad view in slot 2 is checked through
 * ActivityUtils.checkAdLayoutViews. The rebind cycle only flips dirtyFlags, since no variables or
 * observed fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

import app.coroutine.ActivityUtils;

public final class PhonePermissionBinding extends PermissionBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    public PhonePermissionBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private PhonePermissionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Labels go in the order tvContact, tvNotification, tvPhone (slots 8, 6, 7), then
        // tvSetDefault and tvWriteSetting (slots 9, 10).
        super(bindingComponent, root, (AppCompatButton) bindings[12], (FrameLayout) bindings[1],
                (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[10]);
        this.frameLayout.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        final Object view = bindings[2];
        if (view != null) {
            // Skipped when the layout has no view in slot 2.
            ActivityUtils.checkAdLayoutViews((View)view);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any id, so callers are told each variable was accepted even though
        // nothing is stored.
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
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.imPermission, 4);
        viewIds.put(R.id.tvContent, 5);
        viewIds.put(R.id.tvNotification, 6);
        viewIds.put(R.id.tvPhone, 7);
        viewIds.put(R.id.tvContact, 8);
        viewIds.put(R.id.tvSetDefault, 9);
        viewIds.put(R.id.tvWriteSetting, 10);
        viewIds.put(R.id.rl_native, 11);
        viewIds.put(R.id.btn_done, 12);
    }
}
