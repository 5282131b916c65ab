/*
 * Abstract data-binding base for a country row. It keeps the flag image, the radio-button image,
 * the row's LinearLayout and the name text as public final fields, set once, in that order, from
 * the subclass's constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountryItemBaseBinding extends ViewDataBinding {
    public final ImageView flagImage;
    public final ImageView radioButton;
    public final LinearLayout rootLayout;
    public final TextView countryName;
    public CountryItemBaseBinding(Object _bindingComponent, View _root, ImageView flagImage,
        ImageView radioButton, LinearLayout rootLayout, TextView countryName) {
        super(_bindingComponent, _root, 0);
        this.flagImage = flagImage;
        this.radioButton = radioButton;
        this.rootLayout = rootLayout;
        this.countryName = countryName;
    }

}
