/*
 * Runs the screen's search on every keystroke with the field's whole current text. Only kind 1
 * goes to SearchActivity, so any other kind is treated as WordsSelectionActivity.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.seltavik.ld.lang.activity.SearchActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

/** Searches the words again each time the search text changes: kind 1 SearchActivity, 2 WordsSelectionActivity. */
public final class c3_2 implements TextWatcher {
    public final Object b;
    public final int kind;

    public c3_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The full text is passed, not just the changed part; clearing the field searches "".
        if (this.kind == 1) {
            ((SearchActivity) this.b).searchWords(text.toString());
        } else {
            ((WordsSelectionActivity) this.b).searchWords(text.toString());
        }
    }

    @Override
    public final void afterTextChanged(Editable text) {
    }
}
