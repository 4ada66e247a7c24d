/*
 * Turns a keyboard action on a text field into a click on the given button.
 */
package listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * The keyboard's action on a field of the link-account dialog presses the dialog's OK button:
 * Done on the password (kind 0), Next on the email (kind 1), or the Enter key.
 */
public final class DialogButtonListener implements TextView.OnEditorActionListener {
    public final Button button;
    public final int kind;

    public DialogButtonListener(Button button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Enter counts only on key-up, so one key press clicks once rather than twice. A null
        // event, as comes with a plain IME action, leaves only the action id to test.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP;
        // Kind 0 expects IME_ACTION_DONE and any other kind IME_ACTION_NEXT. Returning true marks
        // the action as handled; false leaves it to the field.
        if (enter || actionId == (kind == 0 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT)) {
            button.performClick();
            return true;
        }
        return false;
    }
}
