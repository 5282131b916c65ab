/*
 * A concrete binding for an uninstall-reason screen with five reason rows, an EditText for another
 * reason, and title, cancel and uninstall-now text views plus the ivReasonUninstallBack image. It
 * maps the inflated tree into 21 slots, passes twenty views to UninstallReasonBinding in that
 * class's argument order, registers itself on the root and marks itself dirty. There are no
 * variables or observables, so executeBindings only clears the flag, and the state of each row is
 * left to code that uses the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torretia.whocalledme.number.announcer.R;

public final class UninstallReasonBinding2 extends UninstallReasonBinding {

    /**
     * Each reason row n (1 to 5) uses three consecutive slots: its LinearLayout at 3n, its
     * TextView at 3n+1 and its ImageView at 3n+2. For row 2 that is slots 6, 7 and 8. Slot 0 has
     * no entry and holds the root ConstraintLayout, so 21 slots cover ids up to 20.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ivReasonUninstallBack, 1);
        viewIdMap.put(R.id.tvReasonUninstallTitle, 2);
        viewIdMap.put(R.id.llReasonUninstall1, 3);
        viewIdMap.put(R.id.tvReasonUninstall1, 4);
        viewIdMap.put(R.id.ivReasonUninstall1, 5);
        viewIdMap.put(R.id.llReasonUninstall2, 6);
        viewIdMap.put(R.id.tvReasonUninstall2, 7);
        viewIdMap.put(R.id.ivReasonUninstall2, 8);
        viewIdMap.put(R.id.llReasonUninstall3, 9);
        viewIdMap.put(R.id.tvReasonUninstall3, 10);
        viewIdMap.put(R.id.ivReasonUninstall3, 11);
        viewIdMap.put(R.id.llReasonUninstall4, 12);
        viewIdMap.put(R.id.tvReasonUninstall4, 13);
        viewIdMap.put(R.id.ivReasonUninstall4, 14);
        viewIdMap.put(R.id.llReasonUninstall5, 15);
        viewIdMap.put(R.id.tvReasonUninstall5, 16);
        viewIdMap.put(R.id.ivReasonUninstall5, 17);
        viewIdMap.put(R.id.edtReasonUninstallOther, 18);
        viewIdMap.put(R.id.tvUnInstallNow, 19);
        viewIdMap.put(R.id.tvReasonUninstallCancel, 20);
    }

    public UninstallReasonBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 21 equals the highest slot index (20) plus one; the count and this map must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }
    private UninstallReasonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by row. The EditText comes first, then the five row
        // images and the back image, then the five row layouts, then the five row texts followed
        // by cancel, title and uninstall-now. Reordering breaks the match with the superclass even
        // though same-typed swaps compile.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to root after the root ConstraintLayout's tag has been cleared.
        setRootTag(root);
        // Ends construction in the dirty state, so a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is the only dirty state this binding uses; requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until executeBindings has run once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and true is returned, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so false always tells the base class that nothing changed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the twenty views; the flag reset is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
