/*
 * Abstract data-binding holder for the in-app permission screen. The screen has six permission
 * rows (contact, notification, phone, spam, storage and write), and each row has a container, a
 * button and a label. It also has a back image, a FrameLayout, a RelativeLayout native-ad slot and
 * a content text. A concrete binding looks all twenty-two views up and passes them to the
 * constructor, which stores each in a final field. The screen reads a row's container, button and
 * label together to show whether that permission is granted.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the in-app permission screen (activity_permission_in_app). Subclasses look them up and pass them in this order.
 */
public abstract class PermissionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final AppCompatButton btnContact;
    @NonNull
    public final AppCompatButton btnNotification;
    @NonNull
    public final AppCompatButton btnPhone;
    @NonNull
    public final AppCompatButton btnSpam;
    @NonNull
    public final AppCompatButton btnStorage;
    @NonNull
    public final AppCompatButton btnWrite;
    @NonNull
    public final LinearLayout ctrContact;
    @NonNull
    public final LinearLayout ctrNotification;
    @NonNull
    public final LinearLayout ctrPhone;
    @NonNull
    public final LinearLayout ctrSpam;
    /**
     * The storage container is a ConstraintLayout, while the other five row containers are
     * LinearLayouts, so code typed for a LinearLayout cannot take it.
     */
    @NonNull
    public final ConstraintLayout ctrStorage;
    @NonNull
    public final LinearLayout ctrWrite;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout layoutNative;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNotification;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSpam;
    @NonNull
    public final TextView tvStorage;
    @NonNull
    public final TextView tvWrite;

    /**
     * The order is grouped by kind, not by row: back, the six buttons, the six containers,
     * frameLayout, layoutNative, then the labels, with tvContent between tvContact and
     * tvNotification. For example, the storage row's views are at argument positions 6, 12 and 21
     * counted after root. If a group is shifted, views go into the wrong fields.
     */
    protected PermissionLayoutBinding(Object bindingComponent, View root, ImageView btnBack, AppCompatButton btnContact, AppCompatButton btnNotification, AppCompatButton btnPhone, AppCompatButton btnSpam, AppCompatButton btnStorage, AppCompatButton btnWrite, LinearLayout ctrContact, LinearLayout ctrNotification, LinearLayout ctrPhone, LinearLayout ctrSpam, ConstraintLayout ctrStorage, LinearLayout ctrWrite, FrameLayout frameLayout, RelativeLayout layoutNative, TextView tvContact, TextView tvContent, TextView tvNotification, TextView tvPhone, TextView tvSpam, TextView tvStorage, TextView tvWrite) {
        // The 0 means no observable fields.
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnContact = btnContact;
        this.btnNotification = btnNotification;
        this.btnPhone = btnPhone;
        this.btnSpam = btnSpam;
        this.btnStorage = btnStorage;
        this.btnWrite = btnWrite;
        this.ctrContact = ctrContact;
        this.ctrNotification = ctrNotification;
        this.ctrPhone = ctrPhone;
        this.ctrSpam = ctrSpam;
        this.ctrStorage = ctrStorage;
        this.ctrWrite = ctrWrite;
        this.frameLayout = frameLayout;
        this.layoutNative = layoutNative;
        this.tvContact = tvContact;
        this.tvContent = tvContent;
        this.tvNotification = tvNotification;
        this.tvPhone = tvPhone;
        this.tvSpam = tvSpam;
        this.tvStorage = tvStorage;
        this.tvWrite = tvWrite;
    }
}
