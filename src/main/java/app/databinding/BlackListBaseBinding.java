/*
 * Holds the views of a list screen with an add button, a back button, a shimmer placeholder and an
 * empty-state layout; BlackListBinding fills these from its binding slots, and the super call
 * declares zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BlackListBaseBinding extends ViewDataBinding {
    public final FrameLayout layoutFrame;
    public final ImageView imageAdd;
    public final ImageView imageBack;
    /**
     * Typed as a plain View, filled from the slot for R.id.locationToShow.
     */
    public final View locationView;
    public final RecyclerView recyclerBlackList;
    /**
     * Also a plain View, from the slot for R.id.shimmer.
     */
    public final View viewShimmer;
    public final LinearLayout layoutNoData;
    public BlackListBaseBinding( Object bindingComponent,
             View root,
             FrameLayout layoutFrame,
             ImageView imageAdd,
             ImageView imageBack,
             View locationView,
             RecyclerView recyclerBlackList,
             View viewShimmer,
             LinearLayout layoutNoData)
    {
        super(bindingComponent, root, 0);
        this.layoutFrame = layoutFrame;
        this.imageAdd = imageAdd;
        this.imageBack = imageBack;
        this.locationView = locationView;
        this.recyclerBlackList = recyclerBlackList;
        this.viewShimmer = viewShimmer;
        this.layoutNoData = layoutNoData;
    }
}
