package host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.seltavik.ld.lang.punjabi.R;

import org.robolectric.shadows.ShadowDialog;

import model.LanguageItem;

/** The steps a user takes that many tests share. */
public final class Steps {
    private Steps() {
    }

    /**
     * A first start: the splash extracts the data, "Continue as guest" on the welcome screen signs
     * in anonymously, and the native language is picked in home's first-run dialog. Returns the
     * home screen.
     */
    public static Activity toHome(String nativeLanguage) throws Exception {
        Activity welcome = Device.run(Device.launch(), 10);
        welcome.findViewById(R.id.continue_as_guest_button).performClick();
        Activity home = Device.run(welcome, 10);
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.Base_list1);
        pick(languages, nativeLanguage);
        return Device.run(home, 5);
    }

    /** Taps the row of a list whose language is the given one. */
    public static void pick(ListView list, String language) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((LanguageItem) adapter.getItem(i)).name.equalsIgnoreCase(language)) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(language + " is not offered");
    }

    /** Presses a button of the dialog on top (AlertDialog.BUTTON_POSITIVE …). */
    public static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
    }
}
