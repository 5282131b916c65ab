/*
 * Abstract base that holds four typed view references for the add-number dialog binding: the phone
 * input, the root frame, and the add and cancel controls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class AddNumberBaseBinding extends ViewDataBinding {
    
    @NonNull
    public final android.widget.EditText etInputPhoneNumber;
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView tvCancel;
    
    public AddNumberBaseBinding(Object _bindingComponent, View _root, android.widget.EditText etInputPhoneNumber, android.widget.FrameLayout flRoot, android.widget.TextView tvAdd, com.torretia.whocalledme.number.announcer.utils.customview.RippleCornerTextView tvCancel) {
        // The zero tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.etInputPhoneNumber = etInputPhoneNumber;
        this.flRoot = flRoot;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
    }
}
