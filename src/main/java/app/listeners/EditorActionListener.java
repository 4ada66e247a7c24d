/*
 * Handles editor actions in one of two ways fixed by mode. Mode 0 treats target as an EditText and
 * refocuses it with the soft keyboard shown, and any other mode treats target as a FormViewHolder
 * and submits it. The cast happens at event time, so a target of the wrong type throws then.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import forms.FormViewHolder;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object target;

    public EditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent event) {

        switch (this.mode) {

            case 0:

                EditText editText = (EditText) target;

                // A no-argument Handler binds to the calling thread's Looper. The method returns
                // the result of postDelayed, which is true when the 20 ms task was queued.
                Handler handler = new Handler();

                // Shows the soft keyboard for the edit text after a short delay
                return handler.postDelayed(() -> {
                    editText.requestFocus();

                    InputMethodManager inputMethodManager = (InputMethodManager)
                            editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }, 20L);



            default:{
                FormViewHolder viewHolder = (FormViewHolder) this.target;
                // A hardware Enter is consumed on key-down without submitting and submits on
                // key-up, so one press submits once. Without an Enter event, only IME_ACTION_DONE
                // submits, and other actions return false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                } else if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }

                viewHolder.submit();
                return true;
            }
        }
    }
}
