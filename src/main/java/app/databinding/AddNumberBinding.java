/*
 * Binds a small layout with a frame container and two text views, mapping them from the inflated
 * root into an array and handing them to the base class. No layout variables or observable fields
 * drive it, so dirtyFlags only flips between pending and clear: invalidateAll schedules a rebind,
 * and executeBindings marks it done.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.R;

public final class AddNumberBinding extends AddNumberBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    public AddNumberBinding(View root, DataBindingComponent bindingComponent) {
        // The array has 4 slots because the highest index viewIds assigns is 3 (AddFromContact); a
        // smaller size would leave no room for that view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private AddNumberBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[2]);
        // mapBindings locates views by tag, so clearing the container's tag here frees it once
        // lookup is over.
        this.rootContainer.setTag((Object)null);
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
        viewIds.put(R.id.rootContainer, 1);
        viewIds.put(R.id.tvAddNumber, 2);
        viewIds.put(R.id.AddFromContact, 3);
    }
}
