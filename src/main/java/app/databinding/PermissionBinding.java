/*
 * Abstract data-binding holder for the first-run permission screen: a done button, a FrameLayout
 * and five text rows for contact, notification, phone, set-default and write-settings. A concrete
 * binding looks each view up and passes it to the constructor, which keeps it in a final field.
 * The screen reads these fields to start each permission request and to finish.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the first-run permission screen (activity_permission). Subclasses look them up and pass them in this order.
 */
public abstract class PermissionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvNotification;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSetDefault;
    @NonNull
    public final TextView tvWriteSetting;

    /**
     * btnDone and frameLayout come first, then the five texts; a subclass must keep this order.
     */
    protected PermissionBinding(Object bindingComponent, View root, AppCompatButton btnDone, FrameLayout frameLayout, TextView tvContact, TextView tvNotification, TextView tvPhone, TextView tvSetDefault, TextView tvWriteSetting) {
        // The 0 means no observable fields.
        super(bindingComponent, root, 0);
        this.btnDone = btnDone;
        this.frameLayout = frameLayout;
        this.tvContact = tvContact;
        this.tvNotification = tvNotification;
        this.tvPhone = tvPhone;
        this.tvSetDefault = tvSetDefault;
        this.tvWriteSetting = tvWriteSetting;
    }
}
