/*
 * Abstract binding base with no view fields that forwards the component and root and observes no
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class CardLayoutBaseBinding extends ViewDataBinding {
    
    public CardLayoutBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
