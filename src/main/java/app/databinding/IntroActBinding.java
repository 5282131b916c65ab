/*
 * Abstract binding base holding one ViewPager2 reference for its subclass; the zero passed to
 * ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class IntroActBinding extends ViewDataBinding {
    
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    
    public IntroActBinding(Object _bindingComponent, View _root, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.viewPager = viewPager;
    }
}
