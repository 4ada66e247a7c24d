/*
 * Holds the single RelativeLayout of a form binding and passes the root view to ViewDataBinding
 * with no component and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
    public final RelativeLayout relativeLayout;

    public FormBindingBase(View view, RelativeLayout relativeLayout) {
        super(null, view, 0);
        this.relativeLayout = relativeLayout;
    }
}
