package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.e_2;

/**
 * Holds the root RelativeLayout of a form. LoginFormBinding passes its slot 0 here.
 */
public abstract class FormBindingBase extends e_2 {
    public final RelativeLayout relativeLayout;

    public FormBindingBase(View view, RelativeLayout relativeLayout) {
        super(0, view, null);
        this.relativeLayout = relativeLayout;
    }
}
