package o8;

import android.widget.EditText;

// Stand-in for Material's password-toggle end icon of a text field (a package-private part of
// the library under its shrunk name): the field whose text it shows or hides, and the refresh of
// the icon after it.
public class t_2 {
    public EditText f;

    public void q() {
        if (f != null) {
            f.refreshDrawableState();
        }
    }
}
