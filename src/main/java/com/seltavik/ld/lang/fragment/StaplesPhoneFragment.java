/*
 * Shows the user's categories on phones in a RecyclerView: first the staple categories from
 * AppDataManager in reversed order, then the user categories from WordDatabase. onCreateView must
 * run first, because it sets hostActivity and labels, which onActivityCreated uses.
 * onActivityCreated also starts WordsListLoader tasks, may start the quick-list sync service, and
 * wires the scroll, add-button and swipe handlers. onResume reloads through WordsListLoader and
 * honours the static needsRefresh flag, while updateCategory renames a category locally and in
 * Firestore and then calls the same refreshCategories.
 */
package com.seltavik.ld.lang.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import adapters.CategoryAdapter;
import drawer.FragmentRef;
import app.guessword.StaplesPagerAdapter;
import app.guessword.StaplesPhoneCallback;
import app.guessword.WordsListLoader;
import app.listeners.MultiTaskHandler;
import quicklist.QuickListEntry;
import app.words.AppDataManager;
import app.words.CategorySaveListener;
import app.words.WordDatabase;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import model.CategoryItem2;

import rpc.core.ParcelReader;

public class StaplesPhoneFragment extends Fragment {
    /**
     * Static, so any code can ask the next onResume of this fragment to rebuild the list; onResume
     * clears the flag before refreshing, so each request is served once.
     */
    public static boolean needsRefresh = false;

    public CategoryAdapter categoryAdapter;
    public RecyclerView categoryList;
    public FloatingActionButton addButton;
    public LinearLayout syncProgressLayout;
    public TextView syncText;

    /**
     * The host activity is captured in onCreateView and used for AppDataManager, drawables and the
     * sync service.
     */
    public FragmentActivity hostActivity;

    public Intent syncIntent;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public boolean skipNextResume = false;

    public ArrayList categories, syncedCategories;

    public boolean unusedFlag = false;

    public HashMap<String, String> labels;

    public StaplesPhoneCallback categoryCallback;
    /**
     * True from onActivityCreated until the next onResume, which tells onResume that a mode 1 load
     * was just started and need not be repeated.
     */
    public boolean initialLoadPending = false;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        addButton = getView().findViewById(R.id.fab_btn);
        categoryList =(RecyclerView) getView().findViewById(R.id.lv_categories);
        RelativeLayout mainLayout = (RelativeLayout) getView().findViewById(R.id.rl_mainlayout);
        syncProgressLayout = getView().findViewById(R.id.ll_show_sync_progress);
        syncText = getView().findViewById(R.id.tv_sync_in_progress);
        ProgressBar progressBar = getView().findViewById(R.id.sync_progress_bar);

        // labels here still holds the map set in onCreateView; it is fetched again further down.
        syncText.setText((CharSequence) labels.get("lblSyncingInProgress"));
        categoryList.setOnCreateContextMenuListener(this);

        prefs = getActivity().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Set together with the mode 1 load so the first onResume skips its own load. Example:
        // creation starts one load, the first onResume only resets the flag, and the second
        // onResume starts a new load.
        initialLoadPending = true;
        new WordsListLoader(StaplesPhoneFragment.this, 1).execute();

        syncedCategories = new ArrayList();
        categories = new ArrayList();

        labels = ActionBarHomeActivity.getLabels();

        // load the staple words only when the local table is still empty
        boolean shouldSyncData = true;
        // The return value is dropped; the call comes before the static AppDataManager.database
        // field is read on the next line.
        AppDataManager.getInstance(hostActivity);
        Cursor c = AppDataManager.database.rawQuery("SELECT * FROM user_staple_word", null);
        if (c.getCount() > 0) shouldSyncData = false;
        c.close();
        if(shouldSyncData) new WordsListLoader(StaplesPhoneFragment.this, 0).execute();


        // A grid with span count 1 lays the rows out as a single column, and the
        // LinearLayoutManager type supplies getOrientation for the divider.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        categoryList.setLayoutManager(layoutManager);

        // The divider drawable is applied only on API 25 and above; older devices get no row
        // divider.
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(categoryList.getContext(),
                    layoutManager.getOrientation());
            Drawable drawable = hostActivity.getDrawable(R.drawable.divider_horizontal);
            mDividerItemDecoration.setDrawable(drawable);
            categoryList.addItemDecoration(mDividerItemDecoration);
        }

        if(!AppDataManager.getInstance(hostActivity).isStapleCategoryEmpty())
        {
            categories.addAll(AppDataManager.getInstance(hostActivity).getStapleCategoryList());
        }

        // Staples are reversed before user categories are appended, so staples [A, B, C] plus user
        // [X] become [C, B, A, X].
        if (categories.size() > 1) {
            reverseList(categories);
        }

        syncedCategories.addAll(WordDatabase.getInstance(getActivity()).getUserCategories());
        categories.addAll(syncedCategories);

        categoryCallback = new StaplesPhoneCallback(StaplesPhoneFragment.this);
        // Hidden by default; only the sync branches below show it, and a signed-out or anonymous
        // user leaves it hidden.
        syncProgressLayout.setVisibility(View.GONE);
        categoryAdapter = new CategoryAdapter(getActivity(), categories, categoryCallback);
        categoryList.setAdapter(categoryAdapter);

        // Both branches start the same sync service under the same conditions (a signed-in
        // non-anonymous user, flagS false, network up). They differ only in the handler passed:
        // MultiTaskHandler mode 7 when staple categories exist, and a new StaplesPhoneCallback
        // when none do.
        if(!AppDataManager.getInstance(hostActivity).isStapleCategoryEmpty())
        {
            if(FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                if (!GlobalApplication.flagS && AppDataManager.isNetworkConnected(hostActivity)) {
                    syncProgressLayout.setVisibility(View.VISIBLE);
                    GlobalApplication.flagS = false;
                    Intent intent = new Intent(hostActivity, SyncQuickListWithFirebaseService.class);
                    SyncQuickListWithFirebaseService.start(hostActivity, intent, new MultiTaskHandler(this, 7));
                } else {
                    syncProgressLayout.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            if(FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                if (!GlobalApplication.flagS && AppDataManager.isNetworkConnected(hostActivity)) {
                    GlobalApplication.flagS = false;
                    syncProgressLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(hostActivity, SyncQuickListWithFirebaseService.class);
                    SyncQuickListWithFirebaseService.start(hostActivity, intent, new StaplesPhoneCallback(StaplesPhoneFragment.this));
                } else {
                    syncProgressLayout.setVisibility(View.GONE);
                }
            }
        }

        categoryList.setOnScrollListener(new m_2(StaplesPhoneFragment.this, 3));

        addButton.setOnClickListener(new FragmentRef(this, 6));

        super.onActivityCreated(savedInstanceState);

        // StaplesPagerAdapter, constructed with this fragment and its activity, is the
        // ItemTouchHelper callback, so touch gestures on the category rows are routed to it.
        StaplesPagerAdapter callback = new StaplesPagerAdapter(this, hostActivity);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper   (callback);
        mItemTouchHelper.attachToRecyclerView(this.categoryList);
        
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_staple_phone, container, false);
        hostActivity = getActivity();
        labels = ActionBarHomeActivity.getLabels();
        return view;
    }

    @Override
    public final void onResume () {
        // Checked before the loader runs, so a pending rebuild happens even on the first resume.
        if(needsRefresh) {
            needsRefresh = false;
            refreshCategories();
        }
        // A mode 1 load runs on every resume except the first after onActivityCreated, which
        // already started one.
        if (initialLoadPending == false) {
            new WordsListLoader(this, 1).execute();
        } else {
            initialLoadPending = false;
        }
        skipNextResume = false;
        super.onResume();
    }
    /**
     * Rebuilds from the current staple list but reuses syncedCategories as loaded in
     * onActivityCreated, without re-reading user categories from WordDatabase.
     */
    public final void refreshCategories() {
        if (!categories.isEmpty()) categories.clear();
        // A fresh list replaces the field, so later additions do not touch the list object handed
        // to the earlier adapter.
        categories = new ArrayList();

        categories.addAll(AppDataManager.getInstance(hostActivity).getStapleCategoryList());

        if (categories.size() > 1) {
            reverseList(categories);
        }

        categories.addAll(syncedCategories);
        showCategories(categories);
    }
    // reverses the list in place
    public static void reverseList(ArrayList list) {
        int maxIndex = list.size();
        // Swaps index i with size-1-i for the first size/2 positions: for size 5, middle is 2, so
        // 0↔4 and 1↔3 are swapped and index 2 stays put. An empty list skips the loop, and size 1
        // breaks at once.
        int middle = ( maxIndex / 2 );
        int count = 0;
        for ( int i = 0; i < list.size(); i++ ) {
            int swapIndex = maxIndex - count - 1;
            count += 1;
            if ( count > middle ) break;
            Object swapVal = list.get(i);
            list.set( i, list.get ( swapIndex ));
            list.set( swapIndex, swapVal );
        }
    }

    public final void showCategories(ArrayList categoryList) {
        // Every element must be a CategoryItem2, or the cast in this logging loop throws
        // ClassCastException.
        for(int i=0;i<categoryList.size();i++) {
            System.out.println("Staple categories name :-  "+((CategoryItem2)categoryList.get(i)).name);
        }
        // When the fragment is detached, getActivity() is null, so the adapter is left unchanged
        // and the new list is not shown.
        if(getActivity() != null) {
            categoryAdapter = new CategoryAdapter(getActivity(), categoryList, categoryCallback);

            this.categoryList.setAdapter(categoryAdapter);
            this.categoryList.scrollToPosition(0);
        }

    }


    /**
     * Static helper that takes the fragment as self, whose hostActivity must already be set. The
     * steps run in this order: local rename, new column, re-flagging of the old category's words,
     * optional Firestore write, list refresh, dialog dismissal.
     */
    public static void updateCategory(final StaplesPhoneFragment self, String newName, final String oldName, int categoryId, Dialog dialog) {
        // rename the category in the local database
        AppDataManager.getInstance(self.hostActivity);
        ContentValues values = new ContentValues();
        values.put("cat_name", newName);
        String wordIds = null;
        try {
            // Failures are only printed, and the later steps still run with the new name even if
            // the row was not renamed.
            AppDataManager.database.update("user_staple_category", values, "cat_id = " + categoryId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDataManager.getInstance(self.hostActivity).addCategoryColumn(newName);
        // Word ids are fetched by the old name, and each one is then flagged with the new name.
        ArrayList selectedSetWordIds = AppDataManager.getInstance(self.hostActivity).getSetIdsForWord(oldName);
        for (int a = 0; a < selectedSetWordIds.size(); a++) {
            AppDataManager.getInstance(self.hostActivity).setWordFlag((Integer)selectedSetWordIds.get(a), newName);
        }

        FragmentActivity activity = self.hostActivity;
        String uid = AppDataManager.getUserId();
        // Without a user id the Firestore write is skipped, but the local rename, refresh and
        // dismissal still happen.
        if ( uid != null) {
            // comma separated list of the word ids
            for (int i = 0; i < selectedSetWordIds.size(); i++) {
                System.out.println("quick list selected words id :- " + selectedSetWordIds.get(i));
                // Ids [3, 7, 9] build "3," then "3,7," then "3,7,9"; a single id 5 gives "5", and
                // no ids leave wordIds null.
                if (i == 0 && i == selectedSetWordIds.size() - 1) {
                    wordIds = "" + selectedSetWordIds.get(i);
                } else if (i == 0) {
                    wordIds = "" + selectedSetWordIds.get(i) + ",";
                } else if (i == selectedSetWordIds.size() - 1) {
                    wordIds = wordIds + selectedSetWordIds.get(i);
                } else {
                    wordIds = wordIds + selectedSetWordIds.get(i) + ",";
                }
            }
            // Locale.ROOT keeps lower-casing independent of the device locale; the lower-cased new
            // name becomes the document id, and the old one goes to CategorySaveListener.
            String newNameLower = newName.toLowerCase(Locale.ROOT);
            String oldNameLower = oldName.toLowerCase(Locale.ROOT);
            HashMap entry = new QuickListEntry(1, newNameLower, wordIds).toMap();
            // set() is asynchronous, so refreshCategories and dismiss run before
            // CategorySaveListener sees the result.
            ParcelReader.userDocument(GlobalApplication.firestore, uid).collection("quick_list").document(newNameLower).set(entry)
                    .addOnCompleteListener(new CategorySaveListener(activity, oldNameLower, 0));

        }
        self.refreshCategories();

        dialog.dismiss();
    }



    }
