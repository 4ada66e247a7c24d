/*
 * Turns one click handler class into several: the int action chosen at construction picks which
 * branch of onClick runs, and target is cast to the type that branch expects. Action 0 handles
 * sign-in from the navigation drawer's user name button. Action 1 saves the selected words, or
 * opens a dialog for naming a new category. Actions 2 to 5 make small view updates, and any other
 * value toggles whether a text field masks its input as a password. Both fields are final, so one
 * instance always runs the same branch on the same object.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsTracker;
import app.adapters.WordActionClickListener;
import app.billing.UpgradeCardHolder;
import app.words.AppDataManager;
import dialogs.InputDialog;
import model.CategoryItem2;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 5 have their own case; every other value, negative ones included, falls to the
     * password toggle in default.
     */
    public final int action;
    /**
     * Each branch casts this to its own type, so a target that does not match the action only
     * fails, with ClassCastException, when the view is clicked.
     */
    public final Object target;

    public ActionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActionBarWithNavigationActivity aw = (ActionBarWithNavigationActivity) this.target;
                aw.getClass();
                System.out.println("userName button click.");
                // Without a network connection the branches below are skipped and only the
                // internet error toast at the end of this case is shown.
                if (AppDataManager.isNetworkConnected(aw.getApplicationContext())) {
                    // When not signed in, a non-null FirebaseAuth field f leads to the login
                    // dialog path, and a null f leads to handleLogoutResult(true). When signed in,
                    // a null f leads to handleLogoutResult(true), a non-null f with j() false does
                    // nothing, and a non-null f with j() true opens the link account dialog.
                    if (!aw.isFirebaseLoggedIn()) {
                        if (FirebaseAuth.getInstance().f != null) {
                            // Closes the drawer, if it is open, before any dialog is built.
                            if (aw.drawerLayout.isDrawerOpen(8388611)) {
                                aw.drawerLayout.closeDrawers();
                            }
                            System.out.println("userName call firebaseLoginRequest method.");
                            NavigationCallbackListener expandableListHolder = new NavigationCallbackListener(aw);
                            // The login dialog appears only while the IS_FIREBASE_LOGIN preference
                            // is false or absent; when it is true the click ends here with no
                            // visible effect.
                            if (!ActionBarWithNavigationActivity.userPrefs.getBoolean("IS_FIREBASE_LOGIN", false)) {

                                Dialog d = new Dialog(new ContextThemeWrapper(aw, R.style.MyCustomDialogTheme));
                                d.setContentView(R.layout.dialog_firebase_login);
                                TextView loginTitle = d.findViewById(R.id.login_title);
                                TextView loginMsg = d.findViewById(R.id.login_msg);
                                TextView loginEmail = d.findViewById(R.id.login_email);
                                TextView loginGuest = d.findViewById(R.id.login_guest);
                                RelativeLayout btnMail = d.findViewById(R.id.rl_login_mail);
                                RelativeLayout btnGuest = d.findViewById(R.id.rl_login_guest);
                                TextView loginLater = d.findViewById(R.id.login_later);
                                // Every caption comes from the shared labels map; lblOr must be
                                // present because its length is read below.
                                loginTitle.setText(ActionBarWithNavigationActivity.labels.get("lblSignIn"));
                                loginMsg.setText(ActionBarWithNavigationActivity.labels.get("lblMsgEduBankClickFirstTime"));
                                loginEmail.setText(ActionBarWithNavigationActivity.labels.get("lblEmailSignin"));
                                loginGuest.setText(ActionBarWithNavigationActivity.labels.get("lblGuestSignin"));
                                loginLater.setText(ActionBarWithNavigationActivity.labels.get("lblOr"));

                                System.out.println("size of string : -" + ActionBarWithNavigationActivity.labels.get("lblOr").length());

                                RelativeLayout leftSide = d.findViewById(R.id.left_side);
                                RelativeLayout rightSide = d.findViewById(R.id.right_side);


                                // When the lblOr caption has five or more characters, both side
                                // containers are set to a fixed 200 pixels. A two-character
                                // caption keeps the widths from the layout file, while a
                                // six-character one sets both to 200.
                                if (ActionBarWithNavigationActivity.labels.get("lblOr").length() >= 5) {
                                    rightSide.getLayoutParams().width = 200;
                                    leftSide.getLayoutParams().width = 200;
                                }
                                // Both rows share the same NavigationCallbackListener and dialog;
                                // only the last argument differs, 0 for the email row and 1 for
                                // the guest row.
                                btnMail.setOnClickListener(new QueuedAction(aw, expandableListHolder, d, 0));
                                btnGuest.setOnClickListener(new QueuedAction(aw, expandableListHolder, d, 1));
                                d.setCancelable(true);

                                d.show();

                                // Written after show(), so guest_login_not_show is reset to false
                                // each time this dialog is displayed.
                                ActionBarWithNavigationActivity.prefsEditor.putBoolean("guest_login_not_show", false).apply();
                                return;
                            }
                            return;
                        }
                        System.out.println("User Delete userName button click. isFirebaseLogin is false.");
                        aw.handleLogoutResult(true);
                    } else if (FirebaseAuth.getInstance().f == null || !FirebaseAuth.getInstance().f.j()) {
                        if (FirebaseAuth.getInstance().f != null) {
                            return;
                        }
                        System.out.println("User Delete userName button click. isFirebaseLogin is true.");
                        aw.handleLogoutResult(true);
                    } else {
                        if (aw.drawerLayout.isDrawerOpen(8388611)) {
                            aw.drawerLayout.closeDrawers();
                        }
                        aw.showLinkAccountDialog();
                        AnalyticsTracker.getInstance(aw).logEvent("login_behaviour", "firebase_login", "from navigation");
                        return;
                    }
                    return;
                }
                AppDataManager.showLongToast(aw, ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert"));
                return;
            case 1:
                WordsSelectionActivity ws = (WordsSelectionActivity) this.target;
                // A null or empty categoryName leads to counting the selections and naming a new
                // category. A non-empty name goes straight to saveSelectedWords with that name at
                // the end of this case.
                if (ws.categoryName == null || ws.categoryName.equalsIgnoreCase("")) {
                    // Selections are counted only in the two search modes; outside them the
                    // select-at-least-one-word toast is shown.
                    if (ws.isSearchingSelected || ws.isSearchingById) {
                        // Adds up the selected items in selectedWords and in every list of
                        // categoryWordsMap. For example, 1 of 3 selected in selectedWords, plus 0
                        // and 2 selected in two map lists, gives 3 and opens the dialog. A total
                        // of 0 resets wordSelectCount and shows the toast.
                        int selectedWordCount = 0;
                        if (!(ws.selectedWords == null || ws.selectedWords.size() <= 0)) {
                            for (int i = 0; i < ws.selectedWords.size(); i++) {
                                if (ws.selectedWords.get(i).selected) {
                                    selectedWordCount++;
                                } else {
                                    System.out.println("selected word not  name :- " + ws.searchedWords.get(i).name);
                                }
                            }
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) ws.categoryWordsMap.entrySet()) {
                            System.out.println(entry.getKey());
                            for (int i2 = 0; i2 < ((List) ws.categoryWordsMap.get(entry.getKey())).size(); i2++) {
                                if (((CategoryItem2) ((List) ws.categoryWordsMap.get(entry.getKey())).get(i2)).selected) {
                                    selectedWordCount++;
                                } else {
                                    System.out.println("selected word not  name :- " + ((CategoryItem2) ((List) ws.categoryWordsMap.get(entry.getKey())).get(i2)).name);
                                }
                            }
                        }
                        if (selectedWordCount > 0) {
                            // The dialog is non-cancelable, so back presses and outside taps are
                            // ignored and it closes only through the listeners on its views.
                            final Dialog createDialog = new Dialog(new ContextThemeWrapper(ws, R.style.MyCustomDialogThemeWithParentWidth));
                            createDialog.setContentView(R.layout.dialog_create_category);
                            TextView title = (TextView) createDialog.findViewById(R.id.add_cat_title);
                            TextInputEditText categoryName = createDialog.findViewById(R.id.text_input_cat);
                            TextView cancel = (TextView) createDialog.findViewById(R.id.cancel_txt);
                            TextView submit = createDialog.findViewById(R.id.submit_btn);
                            RelativeLayout submitLayout = (RelativeLayout) createDialog.findViewById(R.id.submit_button_layout);
                            title.setText(ws.labels.get("lblTitleForCustomCategory"));
                            categoryName.setHint(ws.labels.get("lblCategoryName"));
                            cancel.setText(ws.labels.get("lblCancelAlert"));
                            submit.setText(ws.labels.get("lblEditWordSubmit"));
                            cancel.setOnClickListener(new MultiActionClickListener(ws, createDialog, 3));
                            // unusedWordList is filled from the staple category names before the
                            // dialog is shown; with no staple categories it keeps its earlier
                            // value.
                            if (!AppDataManager.getInstance(ws).isStapleCategoryEmpty()) {
                                ws.unusedWordList = new ArrayList<>();
                                ws.unusedWordList = AppDataManager.getInstance(ws).getStapleCategoryNames();
                            }
                            // WordActionClickListener with action 2 receives the name field and
                            // the dialog, and the surrounding layout gets a separate
                            // MultiActionClickListener that holds the submit view.
                            submit.setOnClickListener(new WordActionClickListener(ws, categoryName, createDialog, 2));
                            submitLayout.setOnClickListener(new MultiActionClickListener(ws, submit, 4));
                            createDialog.setCancelable(false);
                            // The dialog is shown only while the activity is not finishing, since
                            // showing a window for an activity that is going away can fail.
                            if (!ws.isFinishing()) {
                                createDialog.show();
                                return;
                            }
                            return;
                        }
                        ws.wordSelectCount = 0;
                    }
                    AppDataManager.showLongToast(ws, ws.labels.get("msgSelectAtLeastOneWord"));
                    return;
                }
                System.out.println("cat name :- " + ws.categoryName);
                ws.saveSelectedWords(ws.categoryName);
                return;
            case 2:
                UpgradeCardHolder upgradeCardHolder = (UpgradeCardHolder) this.target;
                // Fires the title view's own click handler from code, then stops any animation
                // running on it.
                upgradeCardHolder.binding.titleView.performClick();
                upgradeCardHolder.binding.titleView.clearAnimation();
                return;
            case 3:
                InputDialog inputDialog = (InputDialog) this.target;
                inputDialog.inputLayout.setError(null);
                return;
            case 4:
                o8.d_2 d = (o8.d_2) this.target;
                final EditText editText = d.i;
                // When the field i is absent nothing happens; otherwise its text is cleared, if
                // the Editable exists, and then q() is called.
                if (editText != null) {
                    final Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    d.q();
                }
                return;
            case 5:
                ((o8.j_2) this.target).u();
                return;
            default:
                o8.t_2 t = (o8.t_2) this.target;
                if (t.f != null) {
                    // The cursor position is captured before the swap and restored after it,
                    // because changing the transformation method can move the cursor.
                    // getSelectionEnd returns -1 when there is no selection, and in that case the
                    // check below skips the restore.
                    int selection = t.f.getSelectionEnd();
                    TextView textView = t.f;
                    TransformationMethod transformationMethod = null;
                    boolean isPasswordHidden = false;
                    // A field that currently uses PasswordTransformationMethod is switched to
                    // plain text by setting null; any other method, including none, is switched to
                    // masked text.
                    if (!(t.f == null || !(t.f.getTransformationMethod() instanceof PasswordTransformationMethod))) {
                        isPasswordHidden = true;
                    }
                    // Toggle between showing and hiding the password text
                    if (!isPasswordHidden) {
                        transformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    textView.setTransformationMethod(transformationMethod);
                    if (selection >= 0) {
                        t.f.setSelection(selection);
                    }
                    t.q();
                    return;
                }
                return;
        }
    }
}
