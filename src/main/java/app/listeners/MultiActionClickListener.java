/*
 * Routes a view click to one of several behaviours picked by an action code, and that code also
 * decides what type the target must be. Codes 0 and 3 dismiss a Dialog target. Code 1 sets every
 * pending category of a GameLevelActivity to match its select-all checkbox and refreshes a
 * SelectionAdapter target. Code 2 logs an analytics event and opens the contribute screen for a
 * search word, and any other code forwards the click to a TextView target. A target or activity of
 * the wrong type for its code fails with a ClassCastException at click time.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.activity.SearchActivity;

import analytics.AnalyticsTracker;
import app.adapters.SelectionAdapter;
import model.CategoryItem2;

import java.io.PrintStream;

/** Click listener shared by several screens; the action code selects what a click does. */
public final class MultiActionClickListener implements View.OnClickListener {
   public final int action;
   public final ActionBarHomeActivity activity;
   /**
    * Untyped payload whose class must match the action: Dialog, SelectionAdapter, String or
    * TextView.
    */
   public final Object target;

   public MultiActionClickListener(ActionBarHomeActivity activity,  Object target, int action) {
      this.action = action;
      this.activity = activity;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ActionBarHomeActivity activity = this.activity;
      Object target = this.target;
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               if (action != 3) {
                  ((TextView) target).performClick();
               } else {
                  ((Dialog) target).dismiss();
               }
            } else {
               try {
                  // The activity is cast to SearchActivity, so code 2 only works from search, and
                  // an analytics failure is rethrown unchecked, which stops the contribute screen
                  // from opening.
                  AnalyticsTracker tracker = AnalyticsTracker.getInstance((SearchActivity)activity);
                  tracker.getClass();
                  AnalyticsTracker.logEvent("user_action", "contribute_page_clicked", "from search");
               } catch (Exception e) {
                  throw new RuntimeException(e);
               }

               Intent intent = new Intent(activity, ContributeDialog.class);
               intent.putExtra("searchword", (String)target);
               // Request code 815 lets the activity tell this result apart from others it
               // receives.
               activity.startActivityForResult(intent, 815);
            }
         } else {
            GameLevelActivity gameLevelActivity = (GameLevelActivity)activity;
            // Applies the checkbox state to every pending category; for example, checked with 5
            // pending items sets all 5 to TRUE and selectedCount to 5.
            if (gameLevelActivity.selectAllCheckBox.isChecked()) {
               for(int i = 0; i < gameLevelActivity.pendingCategories.size(); ++i) {
                  ((CategoryItem2)gameLevelActivity.pendingCategories.get(i)).selected = Boolean.TRUE;
               }

               System.out.println("list size checked:- " + gameLevelActivity.pendingCategories.size());
               PrintStream out = System.out;
               StringBuilder builder = new StringBuilder("Game Level : 4. count categories from selectAll click:");
               builder.append(gameLevelActivity.pendingCategories.size());
               out.println(builder.toString());
               // The count is taken from the full list size rather than recounted, which matches
               // the all-selected state just written.
               int count = gameLevelActivity.pendingCategories.size();
               ((SelectionAdapter)target).selectedCount = count;
            } else {
               // Unchecked clears every item to FALSE and resets the count to 0; both branches
               // then redraw the adapter.
               for(int i = 0; i < gameLevelActivity.pendingCategories.size(); ++i) {
                  ((CategoryItem2)gameLevelActivity.pendingCategories.get(i)).selected = Boolean.FALSE;
               }

               System.out.println("list size  not checked:- " + gameLevelActivity.pendingCategories.size());
               ((SelectionAdapter)target).selectedCount = 0;
            }

            ((SelectionAdapter)target).notifyDataSetChanged();
         }
      } else {
         ((Dialog)target).dismiss();
      }
   }
}
