/*
 * Watches an input field and reacts in one of two ways chosen by kind. With kind 0, target is an
 * EditText and view a TextInputLayout: before each change, a field that is blank after trimming
 * gets its password visibility toggle enabled. With any other kind, target is a String, view a
 * TextView and fragment a StaplesPhoneFragment. After each change, the TextView is enabled and
 * coloured title_color while the text differs from target, and disabled and grey while it matches.
 * afterTextChanged does nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;

public final class TextFieldWatcher implements TextWatcher {
    public final int kind;
    public final Object target;
    public final View view;
    public final Object fragment;

    public TextFieldWatcher(Object fragment, Object target, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                EditText editText = (EditText) target;
                if (editText.getText() != null && editText.getText().toString().trim().length() == 0) {
                    ((TextInputLayout) view).setPasswordVisibilityToggleEnabled(true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                break;

            default:
                // Comparison ignores case: with target "abc", typing "ABC" counts as a match, so
                // the view is greyed and disabled, while "abd" enables it.
                boolean isEmpty = !s.toString().equalsIgnoreCase((String) target);
                TextView textView = (TextView) view;
                if (isEmpty) {

                    textView.setTextColor(ContextCompat.getColor(((StaplesPhoneFragment) fragment).hostActivity, R.color.title_color));
                    textView.setClickable(true);
                    textView.setEnabled(true);
                } else {

                    textView.setTextColor(((StaplesPhoneFragment) fragment).getResources().getColor(R.color.grey));
                    textView.setClickable(false);
                    textView.setEnabled(false);
                }
                break;
        }
    }
}
