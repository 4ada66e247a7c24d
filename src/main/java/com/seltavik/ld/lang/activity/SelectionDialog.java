/*
 * Shows a titled list of choices picked by the selector extra. A selector of 0 lists the
 * non-default languages from ctrl_language, 1 lists the super category names in the current base
 * language, and any other value only sets a title. Rows come from raw queries on the shared
 * WordDatabase connection, are capitalized, and are stored in itemNames, which then feeds a
 * SelectionAdapter whose clicks go to ItemClickHandler with index 1. The window runs without a
 * title, with the action bar hidden and portrait locked below API 26, and it returns to the splash
 * screen when launchState is 0.
 */
package com.seltavik.ld.lang.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.words.AppDataManager;
import app.words.WordDatabase;

import com.seltavik.ld.lang.punjabi.R;

import ui.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsTracker;

import app.listeners.ItemClickHandler;

import adapters.SelectionAdapter;

public class SelectionDialog extends ActionBarHomeActivity {
    public ListView listView;
    public HashMap labels;
    public TextView titleView;
    public String selectedFilter = "";
    /**
     * Display names for the list; only the selector 0 and 1 branches assign it, so for other
     * values it keeps any earlier value, which is null on a new instance.
     */
    public String[] itemNames;

    @Override
    public void onCreate(
            final Bundle bundle) {
        super.onCreate(bundle);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AppDataManager.setCrashHandler();

        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        final SharedPreferences prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = prefs.edit();
        // Analytics failures are printed and do not stop the screen from opening.
        try {
            AnalyticsTracker.getInstance(SelectionDialog.this).logScreen("Selection page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The window feature is requested before setContentView, since Android requires window
        // features to be set before any content is added.
        getDelegate().requestWindowFeature(1);
        setContentView(R.layout.dialog_selection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        labels = ActionBarHomeActivity.getLabels();
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (ListView) findViewById(R.id.lv_list);
        RelativeLayout selection_layout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        listView.setDivider(DrawableUtils.getDrawable(SelectionDialog.this, R.drawable.divider));
        // lists displaying logic
        final int selector = getIntent().getIntExtra("selector", 0);

        switch (selector) {
            case 0:
                titleView.setText((String) labels.get("lblSelectLanguage"));
                // The getInstance call comes before any use of the static WordDatabase.database
                // field.
                WordDatabase.getInstance(this);
                ArrayList list = new ArrayList();
                Cursor cursor = null;
                // method for getting the list of non-default languages from database

                String LANGUAGE_LIST = "select key_type_name from ctrl_language where is_default=0";

                try {
                    cursor = WordDatabase.database.rawQuery(LANGUAGE_LIST, null);
                    // On an empty result the cursor already counts as after the last row, so the
                    // loop adds nothing and itemNames becomes an empty array.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Language names go through capitalizeWords, while category names below
                        // use capitalizeFirstLetter.
                        String name = AppDataManager.capitalizeWords(cursor.getString(cursor.getColumnIndex("key_type_name")));
                        list.add(name);
                        cursor.moveToNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                cursor.close();

                // toArray with a sized String array returns the names in query order.
                itemNames = (String[]) list.toArray(new String[list.size()]);

                break;
            case 1:
                titleView.setText((String) labels.get("lblSettingSelectionCategory"));
                WordDatabase.getInstance(this);
                ArrayList categoryList = new ArrayList();

                // The base language name is used as the column, so names come out in that
                // language. Grouping by english drops duplicates, and cat_order sets the order.
                final String SUPER_CATEGORY_NAME_SELECTION_LIST = "select [" + AppDataManager.baseLanguageName + "] from category where type = 'super category' group by english order by cat_order";

                Cursor categoriesCursor = null;
                try {
                    categoriesCursor = WordDatabase.database.rawQuery(SUPER_CATEGORY_NAME_SELECTION_LIST, null);
                    categoriesCursor.moveToFirst();
                    while (!categoriesCursor.isAfterLast()) {
                        // Column 0 is the only selected column, the category name in the base
                        // language.
                        String catName = AppDataManager.capitalizeFirstLetter(categoriesCursor.getString(0));
                        categoryList.add(catName);
                        categoriesCursor.moveToNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (categoriesCursor != null) {
                    categoriesCursor.close();
                }

                itemNames = (String[]) categoryList.toArray(new String[categoryList.size()]);

                break;
            default:
                titleView.setText((String) labels.get("lblSelectLanguage"));
                break;
        }

        // Built after the switch for every selector value, so for values other than 0 and 1 it
        // receives whatever itemNames holds.
        SelectionAdapter adapter = new SelectionAdapter(SelectionDialog.this, itemNames);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickHandler(this, 1));

    }

  @Override
  public void onResume() {
        super.onResume();
    }

  @Override
  public void onStart() {
        super.onStart();
    }

  @Override
  public void onStop() {
        super.onStop();
    }
}
