/*
 * Stores ten views given by a subclass binding (four RelativeLayouts, an ImageView and five
 * TextViews) under field names that differ from the parameter names, and leaves wiring of
 * listeners and data to two abstract methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WordListBindingBase extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final RelativeLayout contentLayout;
    public final RelativeLayout actionLayout;
    public final RelativeLayout footerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView priceView;
    public final TextView actionView;

    /**
     * Parameters map in order: relativeLayout1 to rootLayout, imageView to iconImage,
     * relativeLayout2 to 4 to the content, action and footer layouts, then textView1 to 5 to the
     * title, subtitle, detail, price and action views.
     */
    public WordListBindingBase(View view, RelativeLayout relativeLayout1, ImageView imageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(null, view, 0);
        this.rootLayout = relativeLayout1;
        this.iconImage = imageView;
        this.contentLayout = relativeLayout2;
        this.actionLayout = relativeLayout3;
        this.footerLayout = relativeLayout4;
        this.titleView = textView1;
        this.subtitleView = textView2;
        this.detailView = textView3;
        this.priceView = textView4;
        this.actionView = textView5;
    }

    public abstract void bindListeners();
    public abstract void bindData();
}
