/*
 * Handles three unrelated clicks, chosen by the action code given to the constructor, with the
 * three Object arguments cast to different types in each case. Code 0 toggles a word's checkbox
 * and keeps the host WordsSelectionActivity's search map, selected list and category map
 * consistent with it. Code 1 closes a login dialog, then either starts the login flow or opens the
 * subscription page. Any other code checks the network before starting sign-in with a provider on
 * the auth method picker. A caller must pass arguments of the types that its action code expects,
 * or the cast fails with a ClassCastException.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import analytics.AnalyticsTracker;
import helpers.DebugLog;
import model.CategoryItem2;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.firebase.auth.FirebaseAuth;


import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the word checkbox, 1 for the login dialog, and any
     * other value for the provider button.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int connectedFlag = 0;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0: {
                GroupedListAdapter adapter = (GroupedListAdapter) first;
                CompoundButton button = (CheckBox) second;
                CategoryItem2 item = (CategoryItem2) third;
                adapter.getClass();
                boolean checked;
                // Flips the checkbox and stores the new state in the item, so the row and its
                // model always agree.
                if (button.isChecked()) {
                    button.setChecked(false);
                    item.selected = Boolean.FALSE;
                    checked = false;
                } else {
                    button.setChecked(true);
                    item.selected = Boolean.TRUE;
                    System.out.println("selected word checked ");
                    checked = true;
                }
                // The adapter's host must be a WordsSelectionActivity, and the search flag is set
                // on it before its maps are updated.
                WordsSelectionActivity activity = (WordsSelectionActivity) adapter.host;
                int wordId = item.id;
                activity.isSearchingById = true;
                HashMap map = activity.searchedWordSelection;
                PrintStream out;
                String message;
                StringBuilder builder;
                // A null or empty map is replaced by a new one holding only this word. Otherwise
                // an existing entry is overwritten, its old value being read first so that the
                // three-argument replace matches it, and a missing one is added.
                if (map != null && map.size() > 0) {
                    if (activity.searchedWordSelection.containsKey(wordId)) {
                        activity.searchedWordSelection.replace(Integer.valueOf(wordId),
                                (Boolean) activity.searchedWordSelection.get(Integer.valueOf(wordId)),
                                Boolean.valueOf(checked));
                        out = System.out;
                        message = "expandable list word detail replace id :- " + wordId + checked;
                    } else {
                        activity.searchedWordSelection.put(wordId, checked);
                        out = System.out;
                        builder = new StringBuilder("expandable list word detail put id :- ");
                        message = builder.append(wordId).append(" ").append(checked).toString();
                    }
                } else {
                    (activity.searchedWordSelection = new HashMap<>()).put(wordId, checked);
                    out = System.out;
                    builder = new StringBuilder("expandable list word detail put id :- ");
                    message = builder.append(wordId).append(" ").append(checked).toString();
                }
                out.println(message);
                // Only an uncheck changes the other collections; a check only records the word in
                // the search map.
                if (!checked) {
                    ArrayList selected = activity.selectedWords;
                    if (selected != null && selected.size() > 0) {
                        ArrayList indexes = new ArrayList<>();
                        // Collects the index of every entry with this id, so duplicate entries are
                        // all removed.
                        for (int index = 0; index < activity.selectedWords.size(); index++) {
                            if (((CategoryItem2) activity.selectedWords.get(index)).id == wordId) {
                                indexes.add(Integer.valueOf(index));
                                DebugLog.log("search list word detail remove id :- ", wordId, System.out);
                            }
                        }
                        // Removes from the end so the remaining indexes stay valid
                        Collections.sort(indexes, Collections.reverseOrder());
                        for (Integer integer : (ArrayList<Integer>) indexes) {
                            activity.selectedWords.remove(integer.intValue());
                        }
                    }
                    HashMap categoryMap = activity.categoryWordsMap;
                    // Walks every category's word list and sets selected to false on each entry
                    // whose id matches, so the word also shows as unchecked in the grouped view.
                    if (categoryMap != null && categoryMap.size() > 0) {
                        for (Map.Entry entry : (Set<Map.Entry>) activity.categoryWordsMap.entrySet()) {
                            System.out.println(entry.getKey());
                            for (int index = 0; index < ((List) activity.categoryWordsMap.get(entry.getKey())).size(); index++) {
                                PrintStream printOut;
                                StringBuilder lineBuilder;
                                if (((CategoryItem2) ((List) activity.categoryWordsMap.get(entry.getKey())).get(index)).id == wordId) {
                                    ((CategoryItem2) ((List) activity.categoryWordsMap.get(entry.getKey())).get(index)).selected = checked;
                                    printOut = System.out;
                                    lineBuilder = new StringBuilder("search list change expandable list word status uncheck :- ");
                                    lineBuilder.append(((CategoryItem2) ((List) activity.categoryWordsMap.get(entry.getKey())).get(index)).name);
                                    lineBuilder.append(" ");
                                    lineBuilder.append(checked);
                                } else {
                                    printOut = System.out;
                                    lineBuilder = new StringBuilder("selected word name :- ");
                                    lineBuilder.append(((CategoryItem2) ((List) activity.categoryWordsMap.get(entry.getKey())).get(index)).name);
                                }
                                printOut.println(lineBuilder.toString());
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                Dialog dialog = (Dialog) first;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) second;
                Context context = (Context) third;
                // The dialog is dismissed before any choice is made.
                dialog.dismiss();
                loginBlock: {
                    // When the auth instance's f field is null, both preference flags are saved
                    // and the login click runs. When f is set, the login runs only if j() returns
                    // true, and in that case only the subscription flag is saved.
                    if (FirebaseAuth.getInstance().f == null) {
                        editor.putBoolean("guest_login_not_show", true);
                        editor.putBoolean("login_from_subscription_page", true);
                        editor.apply();
                    } else {
                        if (!FirebaseAuth.getInstance().f.j()) {
                            break loginBlock;
                        }
                        editor.putBoolean("login_from_subscription_page", true).apply();
                    }
                    // Stores the context in a static field and clicks the static user name view,
                    // so the navigation activity's user name view must already exist.
                    ActionBarWithNavigationActivity.pendingContext = context;
                    ActionBarWithNavigationActivity.userNameView.performClick();
                    AnalyticsTracker.getInstance(context).getClass();
                    AnalyticsTracker.logEvent("login_behaviour", "firebase_login", "from dialog for main login");
                }
                // This check runs after the block, so the subscription page opens whenever f is
                // set and j() returns false.
                if (FirebaseAuth.getInstance().f != null && !FirebaseAuth.getInstance().f.j()) {
                    Intent intent = new Intent(context, NewSubscriptionsActivity.class);
                    intent.putExtra("fromPage", "alertDialogMainLogin");
                    context.startActivity(intent);
                }
                break;
            }
            default: {
                AuthMethodPickerActivity activity = (AuthMethodPickerActivity) first;
                u4.c_2 helper = (u4.c_2) second;
                j4.c_2 providerConfig = (j4.c_2) third;
                int authFlag = AuthMethodPickerActivity.O;
                ConnectivityManager systemService = (ConnectivityManager) activity.getApplicationContext()
                        .getSystemService("connectivity");
                // connectedFlag is 0, so this expression is 1 only when no manager, no active
                // network, or a network that is neither connected nor connecting is found; in that
                // case a short Snackbar (duration -1) is shown instead of starting sign-in.
                if ((systemService == null || systemService.getActiveNetworkInfo() == null
                        || !systemService.getActiveNetworkInfo().isConnectedOrConnecting() ? 1 : connectedFlag) != 0) {
                    com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content),
                            activity.getString(R.string.fui_no_internet), -1).show();
                } else {
                    j4.e_2 params = activity.M();
                    String providerId = providerConfig.a;
                    helper.i(params.b, activity, providerId);
                }
                break;
            }
        }
    }
}
