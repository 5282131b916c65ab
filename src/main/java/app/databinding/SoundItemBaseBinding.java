/*
 * Abstract data-binding base for a sound row, holding the select image and the artist and sound
 * name texts as public final fields set once from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SoundItemBaseBinding extends ViewDataBinding {
    public final ImageView selectImage;
    public final TextView artistName;
    public final TextView soundName;
    public SoundItemBaseBinding(Object _bindingComponent, View _root, ImageView selectImage,
        TextView artistName, TextView soundName) {
        super(_bindingComponent, _root, 0);
        this.selectImage = selectImage;
        this.artistName = artistName;
        this.soundName = soundName;
    }

}
