/*
 * Abstract data-binding holder for the battery-below sheet: the two buttons, the slider and its
 * two labels. A concrete binding looks each view up and hands it to the constructor, which stores
 * it in a final field, so every field is set once, at construction, and never changes. Code that
 * needs the slider value or the buttons reads these fields rather than calling findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

/**
 * Holds the views of the battery-below bottom sheet (dialog_bottom_sheet_battery_below). Subclasses look them up and pass them in this order.
 */
public abstract class BatteryDialogBindingBase extends ViewDataBinding {
    /**
     * Marked NonNull, so a subclass has to pass a real view for each field.
     */
    @NonNull
    public final RippleCornerTextView btnCancel;
    @NonNull
    public final RippleCornerTextView btnSave;
    @NonNull
    public final SeekBar sbBattery;
    @NonNull
    public final TextView tvSetBatteryBelow;
    @NonNull
    public final TextView tvSetBatteryProgress;

    protected BatteryDialogBindingBase(Object bindingComponent, View root, RippleCornerTextView btnCancel, RippleCornerTextView btnSave, SeekBar sbBattery, TextView tvSetBatteryBelow, TextView tvSetBatteryProgress) {
        // The 0 is the count of observable local fields; this layout binds none, so no change
        // listeners are set up.
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.sbBattery = sbBattery;
        this.tvSetBatteryBelow = tvSetBatteryBelow;
        this.tvSetBatteryProgress = tvSetBatteryProgress;
    }
}
