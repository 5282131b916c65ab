/*
 * An abstract base that keeps the cancel and go-to-setting RippleCornerTextViews of a secondary
 * permission prompt. Its library-built subclass passes these views in after mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView;

public abstract class PermissionPromptSecondaryBaseBinding extends ViewDataBinding {
    @NonNull
    public final RippleCornerTextView tvCancel;
    @NonNull
    public final RippleCornerTextView tvGoToSetting;
    /**
     * Root comes first and the component last, so subclasses must call it in that order.
     */
    public PermissionPromptSecondaryBaseBinding(View _root, RippleCornerTextView tvCancel,
            RippleCornerTextView tvGoToSetting, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvGoToSetting = tvGoToSetting;
    }
}
