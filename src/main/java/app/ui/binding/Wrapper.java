/*
 * A base binding that holds five views supplied by a subclass, in constructor order. The super
 * call passes no binding component and zero observed fields, so the base tracks no observable data
 * and subclasses just receive these views as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the main (words) screen binding: the views it hands up, assigned by position.
 */
public abstract class Wrapper extends ViewDataBinding {
    public final View repeatTimesLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final View turboPlay;
    public final View viewDiv;

    public Wrapper(View view, View repeatTimesLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, View turboPlay, View viewDiv) {
        super(null, view, 0);
        this.repeatTimesLayout = repeatTimesLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.turboPlay = turboPlay;
        this.viewDiv = viewDiv;
    }
}
