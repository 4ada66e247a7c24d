/*
 * Keeps an image, a RecyclerView and two text views that a subclass binding hands in, so they stay
 * reachable as public final fields after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ListItemBindingBase(View view, ImageView imageView, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {
        // A local field count of zero means this binding observes no observable properties, and no
        // DataBindingComponent is used.
        super(null, view, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
