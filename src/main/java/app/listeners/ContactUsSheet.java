/*
 * Builds a bottom sheet of contact buttons and shows themed toasts for it. onCreateSheetView
 * inflates the layout and loads the shared label map from ActionBarHomeActivity. It then sets the
 * heading text and gives three buttons a SocialLinkClickListener each, told apart by case ids 0 to
 * 2. Those listeners call back into showToast and read labels, so the sheet view has to be created
 * before any click reaches them. showToast takes its text and background colours from a saved
 * theme preference or, if none is set, from the system night mode.
 */
package app.listeners;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.delegates.BaseBottomSheet;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

public class ContactUsSheet extends BaseBottomSheet {

    public static final int BASE_CODE = 0;

    /**
     * Label text keyed by string, filled in onCreateSheetView. Values are cast to CharSequence or
     * String where they are read, and SocialLinkClickListener reads its no-internet message from
     * here.
     */
    public HashMap labels;

    public LinearLayout facebookButton;
    public LinearLayout twitterButton;
    public LinearLayout instagramButton;
    public TextView contactUsText;

    @Override
    public final View onCreateSheetView(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        View v = inflater.inflate(R.layout.bottom_sheet_layout, container, false);

        labels = ActionBarHomeActivity.getLabels();
        v = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        facebookButton = v.findViewById(R.id.fbBtn);
        twitterButton = v.findViewById(R.id.twiterBtn);
        instagramButton = v.findViewById(R.id.instaBtn);
        LinearLayout tumblrButton = v.findViewById(R.id.tumblrBtn);
        contactUsText = v.findViewById(R.id.tv_contact_us);
        TextView tv_fac = v.findViewById(R.id.tv_fac);
        TextView tv_tumblr = v.findViewById(R.id.tv_tumblr);
        TextView tv_insta = v.findViewById(R.id.tv_insta);
        TextView tv_twiter = v.findViewById(R.id.tv_twiter);
        contactUsText.setText((CharSequence) labels.get("lblSettingGetInTouch"));
        // The second argument selects the link in SocialLinkClickListener: ids 0 and 1 have their
        // own cases, and 2 falls through to its default branch.
        facebookButton.setOnClickListener(new SocialLinkClickListener(this, 0));
        twitterButton.setOnClickListener(new SocialLinkClickListener(this, 1));
        instagramButton.setOnClickListener(new SocialLinkClickListener(this, 2));
        return v;
    }

    /**
     * Always shows a long toast. Restyling is tried only below API 30, and a missing resource or
     * null view there is caught, so the toast still appears with its stock look.
     */
    public final void showToast(String message) {
        Toast toast = Toast.makeText(getHostContext(), message, Toast.LENGTH_LONG);

        // Toast views can only be restyled before Android 11
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                toast.setGravity(Gravity.CENTER, 0, 0);
                View view = toast.getView();
                TextView text = (TextView) view.findViewById(android.R.id.message);

                // When unset, the preference defaults to SYSTEMDEFAULT, which matches neither
                // explicit mode and falls to the system night-mode check. The compare ignores
                // case, so "darkmode" counts too.
                if (getHostContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                        .getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                    System.out.println("Theme :  dark theme");
                    text.setTextColor(getHostResources().getColor(R.color.white));
                    // SRC_IN tints the toast's background shape with the colour while keeping its
                    // outline.
                    view.getBackground().setColorFilter(getHostResources().getColor(R.color.game_color), PorterDuff.Mode.SRC_IN);
                } else if (getHostContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                        .getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                    System.out.println("Theme : light theme");
                    text.setTextColor(getHostResources().getColor(R.color.black));
                    view.getBackground().setColorFilter(getHostResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_IN);
                } else {
                    System.out.println("Theme : system default");
                    // Masking uiMode keeps only the night bits. If they are neither YES nor NO,
                    // for example undefined, no branch runs and the toast keeps its stock colours.
                    if ((getHostContext().getResources().getConfiguration().uiMode
                            &
                            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        System.out.println("Theme : system default : dark theme");
                        text.setTextColor(getHostResources().getColor(R.color.white));
                        view.getBackground().setColorFilter(getHostResources().getColor(R.color.game_color), PorterDuff.Mode.SRC_IN);
                    } else if ((getHostContext().getResources().getConfiguration().uiMode
                            &
                            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                        System.out.println("Theme : system default : light theme");
                        text.setTextColor(getHostResources().getColor(R.color.black));
                        view.getBackground().setColorFilter(getHostResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (Resources.NotFoundException | NullPointerException e) {
                System.out.println("Toast Exception :- " + e);
                e.printStackTrace();
            }
        }
        toast.show();
    }
}
