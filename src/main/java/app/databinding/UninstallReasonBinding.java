/*
 * Keeps every view of the uninstall-reason survey as a public final field, so screens reach them
 * directly. A concrete subclass looks the views up and passes them to the protected constructor.
 * That constructor hands the root and binding component to ViewDataBinding, then stores each view
 * once. The fields form numbered groups: five ImageViews, five LinearLayouts and five TextViews
 * numbered 1 to 5, plus the free-text EditText, the back image, and the cancel, title and
 * uninstall-now texts.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the uninstall-reason survey (activity_uninstall_reason). Subclasses look them up and pass them in this order.
 */
public abstract class UninstallReasonBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtReasonUninstallOther;
    @NonNull
    public final ImageView ivReasonUninstall1;
    @NonNull
    public final ImageView ivReasonUninstall2;
    @NonNull
    public final ImageView ivReasonUninstall3;
    @NonNull
    public final ImageView ivReasonUninstall4;
    @NonNull
    public final ImageView ivReasonUninstall5;
    @NonNull
    public final ImageView ivReasonUninstallBack;
    @NonNull
    public final LinearLayout llReasonUninstall1;
    @NonNull
    public final LinearLayout llReasonUninstall2;
    @NonNull
    public final LinearLayout llReasonUninstall3;
    @NonNull
    public final LinearLayout llReasonUninstall4;
    @NonNull
    public final LinearLayout llReasonUninstall5;
    @NonNull
    public final TextView tvReasonUninstall1;
    @NonNull
    public final TextView tvReasonUninstall2;
    @NonNull
    public final TextView tvReasonUninstall3;
    @NonNull
    public final TextView tvReasonUninstall4;
    @NonNull
    public final TextView tvReasonUninstall5;
    @NonNull
    public final TextView tvReasonUninstallCancel;
    @NonNull
    public final TextView tvReasonUninstallTitle;
    @NonNull
    public final TextView tvUnInstallNow;

    /**
     * Views are matched by position, not by name; swapping two arguments of the same type, such as
     * ivReasonUninstall1 and ivReasonUninstall2, still compiles and binds the wrong view.
     */
    protected UninstallReasonBinding(Object bindingComponent, View root, EditText edtReasonUninstallOther, ImageView ivReasonUninstall1, ImageView ivReasonUninstall2, ImageView ivReasonUninstall3, ImageView ivReasonUninstall4, ImageView ivReasonUninstall5, ImageView ivReasonUninstallBack, LinearLayout llReasonUninstall1, LinearLayout llReasonUninstall2, LinearLayout llReasonUninstall3, LinearLayout llReasonUninstall4, LinearLayout llReasonUninstall5, TextView tvReasonUninstall1, TextView tvReasonUninstall2, TextView tvReasonUninstall3, TextView tvReasonUninstall4, TextView tvReasonUninstall5, TextView tvReasonUninstallCancel, TextView tvReasonUninstallTitle, TextView tvUnInstallNow) {
        // The third argument is ViewDataBinding's count of observed local fields; 0 means this
        // binding watches no observable data and only holds views.
        super(bindingComponent, root, 0);
        // Each assignment copies one argument into the field of the same name; none of the fields
        // can change afterwards.
        this.edtReasonUninstallOther = edtReasonUninstallOther;
        this.ivReasonUninstall1 = ivReasonUninstall1;
        this.ivReasonUninstall2 = ivReasonUninstall2;
        this.ivReasonUninstall3 = ivReasonUninstall3;
        this.ivReasonUninstall4 = ivReasonUninstall4;
        this.ivReasonUninstall5 = ivReasonUninstall5;
        this.ivReasonUninstallBack = ivReasonUninstallBack;
        this.llReasonUninstall1 = llReasonUninstall1;
        this.llReasonUninstall2 = llReasonUninstall2;
        this.llReasonUninstall3 = llReasonUninstall3;
        this.llReasonUninstall4 = llReasonUninstall4;
        this.llReasonUninstall5 = llReasonUninstall5;
        this.tvReasonUninstall1 = tvReasonUninstall1;
        this.tvReasonUninstall2 = tvReasonUninstall2;
        this.tvReasonUninstall3 = tvReasonUninstall3;
        this.tvReasonUninstall4 = tvReasonUninstall4;
        this.tvReasonUninstall5 = tvReasonUninstall5;
        this.tvReasonUninstallCancel = tvReasonUninstallCancel;
        this.tvReasonUninstallTitle = tvReasonUninstallTitle;
        // Adding a view takes a new field, a new parameter in the matching position and a new
        // assignment here.
        this.tvUnInstallNow = tvUnInstallNow;
    }
}
