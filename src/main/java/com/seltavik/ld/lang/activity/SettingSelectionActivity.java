/*
 * Shows a checklist of languages, word categories or word-of-the-day categories, picked by the int
 * extra "settingSelection" (0, 1, 2, anything else). onCreate loads the rows from WordDatabase or
 * from the user_category table and counts the selected ones to set the select-all checkbox. It
 * then gives the list and that count to an adapter. Taps on save and select-all go to
 * SettingSelectionClickListener with codes 0 and 1. On finish, the activity works out a
 * word-of-the-day category label and returns it to the caller under "sp_selected_category".
 */
package com.seltavik.ld.lang.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsTracker;

import app.adapters.CategoryAdapter;
import app.adapters.WodCategoryAdapter;

import app.listeners.SettingSelectionClickListener;

import app.words.AppDataManager;
import app.words.WordDatabase;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import model.CategoryItem;
import model.WodCategoryItem;

import callbacks.HomeRefreshHandler;

public class SettingSelectionActivity extends ActionBarHomeActivity implements HomeRefreshHandler {
    /**
     * Holds CategoryItem objects for modes 0 and 1 and for the fallback mode; it stays null in
     * mode 2.
     */
    public ArrayList categoryItems;
    /**
     * Holds WodCategoryItem objects and is filled only in mode 2.
     */
    public ArrayList wodCategoryItems;
    public Button saveButton;
    public CheckBox checkBoxSelectAll;
    public ListView listView;
    public HashMap labels;
    public TextView titleView;
    public CategoryAdapter categoryAdapter;
    public WodCategoryAdapter wodCategoryAdapter;
    public String selectionKey;
    /**
     * Set to true only at the end of the mode 2 branch, once wodCategoryItems and its adapter
     * exist.
     */
    public boolean wodListLoaded = false;
    /**
     * Label computed in finish() and sent back as the activity result.
     */
    public String winnerCat = null;
    /**
     * Starts at 0 and is incremented once per selected item in whichever branch runs. It is then
     * compared with the list size to decide the select-all state.
     */
    public int selectedCount = 0;
    /**
     * Return value of updateWordOfDayCategory, read only inside finish().
     */
    public boolean flag;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Changes only the checkbox state, not the items' selected flags, so the adapters can keep
     * select-all in step with their rows.
     */
    @Override
    public void setAllSelected(boolean z) {
        this.checkBoxSelectAll.setChecked(z);
    }

    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        AppDataManager.setCrashHandler();
        // While launchState is 0, the activity sends the user to the splash screen and closes
        // before any view or field is set up. Nothing below runs in that case.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            super.finish();
            return;
        }
        this.prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        // One editor is kept and reused for the one-time order flag in mode 2 and for clearing the
        // change flag in onBackPressed.
        this.prefsEditor = this.prefs.edit();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_setting_selection);
        this.labels = getLabels();
        loadBannerAds();
        this.saveButton = (Button) findViewById(R.id.btn_save);
        Button button = (Button) findViewById(R.id.btn_cancel);
        // Passing null removes the button's text transformation, so the label shows exactly as
        // stored in labels.
        this.saveButton.setTransformationMethod(null);
        this.checkBoxSelectAll = (CheckBox) findViewById(R.id.select_all);
        this.listView = (ListView) findViewById(R.id.lv_list);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.selectionKey = getIntent().getStringExtra(this.selectionKey);
        this.checkBoxSelectAll.setButtonDrawable(R.drawable.trans);
        this.saveButton.setText((CharSequence) this.labels.get("lblSettingsSave"));
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setupToolbar((String) this.labels.get("lblSettingSelectionTitle"), toolbar);
        // Mode 0 lists languages, 1 lists super categories, 2 lists word-of-the-day categories,
        // and any other value falls through to the last branch.
        int intExtra = getIntent().getIntExtra("settingSelection", 0);
        if (intExtra == 0) {
            this.titleView.setText((CharSequence) this.labels.get("lblSelectLanguage"));
            this.categoryItems = WordDatabase.getInstance(this).getLanguages();
            // Example: 6 languages with 6 selected gives selectedCount 6, which equals the size,
            // so select-all is checked; 5 selected leaves it unchecked. An empty list gives 0 == 0
            // and is checked.
            for (int i = 0; i < this.categoryItems.size(); i++) {
                if (((CategoryItem) this.categoryItems.get(i)).selected) {
                    this.selectedCount++;
                }
            }

            if (this.selectedCount == this.categoryItems.size()) {
                this.checkBoxSelectAll.setChecked(true);
            } else {
                this.checkBoxSelectAll.setChecked(false);
            }
            this.categoryAdapter = new CategoryAdapter(this.selectedCount, this, this.categoryItems);
            this.listView.setAdapter(this.categoryAdapter);
        } else if (intExtra == 1) {
            this.titleView.setText((CharSequence) this.labels.get("lblSettingSelectionCategory"));
            // Replaces the toolbar title set a few lines above with the category title.
            setupToolbar((String) this.labels.get("lblSettingsCategory"), toolbar);
            WordDatabase.getInstance(this);
            ArrayList list = new ArrayList<>();
            // The name column depends on AppDataManager.baseLanguageName. The square brackets quote it as
            // an SQLite identifier, so column 1 is the name in that language.
            String query = StringUtils.concat(new StringBuilder(" select cat_id , ["), AppDataManager.baseLanguageName,
                    "] , is_active from category where type = 'super category' order by cat_order");
            Cursor cursor = WordDatabase.database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The item takes cat_id and the localized name. The same name is used to look up
                // the word count.
                CategoryItem item = new CategoryItem(cursor.getInt(0), cursor.getString(1));
                int wordCount = WordDatabase.getInstance(GlobalApplication.getInstance())
                        .countWordsInCategoryByName(GlobalApplication.getInstance(), cursor.getString(1));
                System.out.println(" Words count in category :- " + wordCount);
                // Only is_active equal to 1 counts as selected; any other value is unselected.
                item.selected = cursor.getInt(2) == 1;
                // Categories without words are not listed
                if (wordCount != 0) {
                    list.add(item);
                }
                cursor.moveToNext();
            }
            cursor.close();
            this.categoryItems = list;
            for (int i = 0; i < this.categoryItems.size(); i++) {
                if (((CategoryItem) this.categoryItems.get(i)).selected) {
                    this.selectedCount++;
                }
            }

            if (this.selectedCount == this.categoryItems.size()) {
                this.checkBoxSelectAll.setChecked(true);
            } else {
                this.checkBoxSelectAll.setChecked(false);
            }
            this.categoryAdapter = new CategoryAdapter(this.selectedCount, this, this.categoryItems);
            this.listView.setAdapter(this.categoryAdapter);
            try {
                AnalyticsTracker.getInstance(this).logScreen("category_selection_page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(intExtra == 2){
            this.titleView.setText((CharSequence) this.labels.get("lblWODTitleText"));
            setupToolbar((String) this.labels.get("lblWODCategoryTitle"), toolbar);
            this.saveButton.setVisibility(View.VISIBLE);
            // The "order_wod_category" preference makes this copy run once per install of the
            // preferences. Later openings skip straight to reading user_category.
            if(!prefs.getBoolean("order_wod_category", false)){
                // Copy the super category order into the user categories once
                WordDatabase.getInstance(this);
                ArrayList list = new ArrayList<>();
                String query = StringUtils.concat(new StringBuilder(" select cat_id , ["), AppDataManager.baseLanguageName,
                        "] , is_active , cat_order from category where type = 'super category' order by cat_order");
                Cursor cursor = WordDatabase.database.rawQuery(query, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // This constructor also takes cat_order from column 3, which is the value
                    // written into user_category below.
                    CategoryItem item = new CategoryItem(cursor.getInt(0), cursor.getString(1), cursor.getInt(3));
                    int wordCount = WordDatabase.getInstance(GlobalApplication.getInstance())
                            .countWordsInCategoryByName(GlobalApplication.getInstance(), cursor.getString(1));
                    System.out.println(" Words count in category :- " + wordCount);
                    item.selected = cursor.getInt(2) == 1;
                    if (wordCount != 0) {
                        list.add(item);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                this.categoryItems = list;
                AppDataManager.getInstance(this);
                ContentValues values = new ContentValues();
                for (int i = 0; i < this.categoryItems.size(); i++) {
                    // The same ContentValues is reused; put replaces the previous order each pass,
                    // so each update writes only the current item's order.
                    values.put("'cat_order'", Integer.valueOf(((CategoryItem) this.categoryItems.get(i)).order));
                    try {
                        // Matches the user_category row whose id_cat equals the super category's
                        // cat_id. If one row fails, it is printed and the loop moves on to the
                        // next.
                        AppDataManager.database.update("`user_category`", values,
                                "id_cat = " + ((CategoryItem) this.categoryItems.get(i)).id, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Set after the loop even if some updates threw, so rows that failed are not
                // retried on a later visit.
                prefsEditor.putBoolean("order_wod_category", true).apply();
            }
            AppDataManager.getInstance(this);
            ArrayList wodList = new ArrayList<>();
            // This reads from AppDataManager.database, not WordDatabase. Its order is the cat_order
            // copied above on first use.
            Cursor wodCursor = AppDataManager.database.rawQuery(
                    " select id_cat ,name_cat,Cat_name_english, wod_active from `user_category` order by cat_order ASC",
                    null);
            wodCursor.moveToFirst();
            while (!wodCursor.isAfterLast()) {
                // Column 1 (name_cat) is the name passed to the word count below; rows with zero
                // words are left out as in mode 1.
                WodCategoryItem item = new WodCategoryItem(wodCursor.getInt(0), wodCursor.getString(1), wodCursor.getString(2));
                int wordCount = WordDatabase.getInstance(GlobalApplication.getInstance())
                        .countWordsInCategoryByName(GlobalApplication.getInstance(), wodCursor.getString(1));
                System.out.println(" Words count in category :- " + wordCount);
                // wod_active equal to 1 marks the row as selected.
                item.selected = wodCursor.getInt(3) == 1;
                if (wordCount != 0) {
                    wodList.add(item);
                }
                wodCursor.moveToNext();
            }
            wodCursor.close();
            this.wodCategoryItems = wodList;
            for(int i=0;i<this.wodCategoryItems.size();i++){
                if (((WodCategoryItem) this.wodCategoryItems.get(i)).selected) {
                    this.selectedCount++;
                }
            }

            // Uses the same select-all rule as the other modes, but on wodCategoryItems.
            if (this.selectedCount == this.wodCategoryItems.size()) {
                this.checkBoxSelectAll.setChecked(true);
            } else {
                this.checkBoxSelectAll.setChecked(false);
            }
            this.wodListLoaded = true;
            // The adapter takes the count as its last argument, unlike CategoryAdapter, which
            // takes it first.
            this.wodCategoryAdapter = new WodCategoryAdapter(this, this.wodCategoryItems, this.selectedCount);
            this.listView.setAdapter(this.wodCategoryAdapter);
            try {
                AnalyticsTracker.getInstance(this).logScreen("wod_category_selection_page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This mode only sets the title and loads languages; no adapter is attached and
            // select-all is not set.
            this.titleView.setText((CharSequence) this.labels.get("lblSelectLanguage"));
            this.categoryItems = WordDatabase.getInstance(this).getLanguages();
        }
        // Code 0 routes clicks to the save handling and code 1 to the select-all handling inside
        // the shared listener class.
        this.saveButton.setOnClickListener(new SettingSelectionClickListener(this, 0));
        this.checkBoxSelectAll.setOnClickListener(new SettingSelectionClickListener(this, 1));
    }

    /**
     * Resolves the saved word-of-the-day name to a super category name. If that lookup gives null,
     * updateWordOfDayCategory runs and the lookup is repeated when the preference is non-empty. A
     * true flag then yields the "all" label; otherwise a name still null yields the personalized
     * label.
     */
    public void finish() {
        this.winnerCat = WordDatabase.getInstance(this).getSuperCategoryName(this.prefs.getString("wordOfTheDayCategoryName", ""));
        if (this.winnerCat == null) {
            this.flag = AppDataManager.getInstance(this).updateWordOfDayCategory(this);
            if (!(this.prefs.getString("wordOfTheDayCategoryName", "") == null || this.prefs.getString("wordOfTheDayCategoryName", "").equalsIgnoreCase(""))) {
                this.winnerCat = WordDatabase.getInstance(this).getSuperCategoryName(this.prefs.getString("wordOfTheDayCategoryName", ""));
            }
            if (this.flag) {
                this.winnerCat = (String) this.labels.get("lblNotificationButtonAll");
            } else if (this.winnerCat == null) {
                this.winnerCat = (String) this.labels.get("lblPersonalized");
            }
        }
        Intent intent = new Intent();
        intent.putExtra("sp_selected_category", this.winnerCat);
        // -1 is Activity.RESULT_OK, so the caller receives winnerCat in its result handling.
        setResult(-1, intent);
        super.finish();
    }

    @Override
    public void onBackPressed(){
        // While either preference flag is set, Back acts like tapping save instead of leaving
        // directly. Only the change flag is cleared here; "wod_non_category_selected" stays as it
        // is.
        if(prefs.getBoolean("wod_non_category_selected", false)){
            saveButton.performClick();
        }else if(prefs.getBoolean("WOD_CATEGORY_SETTING_CHNAGE", false)){
            saveButton.performClick();
            prefsEditor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", false).apply();
        }else{
            super.onBackPressed();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public Void refresh() {
        throw null;
    }

}
