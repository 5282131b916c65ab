/*
 * Abstract base for the yes/no dialog binding, holding the two buttons and the content frame that
 * a subclass supplies through the constructor. DEFAULT_FLAGS of zero tells ViewDataBinding that no
 * local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class DialogYesNoBaseBinding extends ViewDataBinding {
    
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnYes;
    @NonNull
    public final FrameLayout contentContainer;
    
    public DialogYesNoBaseBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton btnNo, androidx.appcompat.widget.AppCompatButton btnYes, FrameLayout contentContainer) {
        super(_bindingComponent, _root, DEFAULT_FLAGS);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.contentContainer = contentContainer;
    }
}
