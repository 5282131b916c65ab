/*
 * Abstract data-binding base for a splash layout. It keeps its image, LinearProgressIndicator,
 * caller-name text and loading text as public final fields, set once in the constructor in that
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class SplashBinding extends ViewDataBinding {
    public final ImageView splashImage;
    public final LinearProgressIndicator progressBar;
    public final TextView callerName;
    public final TextView loadingText;
    public SplashBinding(Object _bindingComponent, View _root, ImageView splashImage,
        LinearProgressIndicator progressBar, TextView callerName, TextView loadingText) {
        // Zero local observable fields, so nothing is watched for changes.
        super(_bindingComponent, _root, 0);
        this.splashImage = splashImage;
        this.progressBar = progressBar;
        this.callerName = callerName;
        this.loadingText = loadingText;
    }

}
