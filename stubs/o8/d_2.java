package o8;

import android.widget.EditText;

// Stand-in for Material's clear-text end icon of a text field (a package-private part of the
// library under its shrunk name): the field it clears, and the refresh of the icon after it.
public class d_2 {
    public EditText i;

    public void q() {
        if (i != null) {
            i.refreshDrawableState();
        }
    }
}
