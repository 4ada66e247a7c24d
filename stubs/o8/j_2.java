package o8;

import android.widget.AutoCompleteTextView;

// Stand-in for Material's drop-down end icon of a text field (a package-private part of the
// library under its shrunk name): a tap on the icon opens or closes the drop-down.
public class j_2 {
    public AutoCompleteTextView f;

    public void u() {
        if (f == null) {
            return;
        }
        if (f.isPopupShowing()) {
            f.dismissDropDown();
        } else {
            f.showDropDown();
        }
    }
}
