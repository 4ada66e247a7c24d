/*
 * Shows the list of word categories, loading them from the word database once a base language is
 * set and passing clicks and scrolling to separate handler objects. The hosting activity must
 * implement CategorySelectionListener. onAttach checks this, and the listener later receives the
 * first category when a tablet shows the parent list. A screen width stored in shared preferences
 * decides the tablet layout, and a preference flag lets onResume rebuild the list after changes
 * made elsewhere.
 */
package app.guessword;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.m2_2;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.adapters.LanguageListAdapter2;
import analytics.AnalyticsTracker;
import callbacks.CategorySelectionListener;
import app.words.AppDataManager;
import app.words.WordDatabase;
import app.listeners.ItemClickHandler;
import model.CategoryItem;

public class CategoryFragment extends Fragment {
	public ListView listView = null;
	public LanguageListAdapter2 adapter;
	public boolean isParent = false;
	public boolean isTablet = false;
	/**
	 * Defaults to 1 and is overwritten from the selLangId argument in onActivityCreated.
	 */
	public int selectedLangId = 1;
	public CategorySelectionListener categoryListener;
	public ArrayList<CategoryItem> lst;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefs_editor;
	public static final int DEFAULT_VALUE = 0;
	public ProgressBar progressBar;
	public boolean pendingSelection = false;
	 @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		 listView = (ListView)getView().findViewById
				  (com.seltavik.ld.lang.punjabi.R.id.lv_categories);
		 Bundle bundle = getArguments();
		 isParent = bundle.getBoolean("isParent");
		 selectedLangId = bundle.getInt("selLangId");
		 
		 prefs = getActivity().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
		  // Widths of 600 or more mark a tablet. The progress bar is only looked up on phones, so
		  // it stays null on tablets, which is why onResume checks it.
		  int width = prefs.getInt("screenWidth", 0);
		  if(width >= 600){
		   isTablet = true;
		  }else{
			  progressBar = (ProgressBar)getActivity().findViewById(
				  com.seltavik.ld.lang.punjabi.R.id.progress_bar);  
		  }
		 if (AppDataManager.baseLanguageName != null) {
			 
			  WordDatabase db =  WordDatabase.getInstance(getActivity());
			  lst = db.getCategoryList(getActivity()); 
			  adapter = new LanguageListAdapter2(lst, getActivity(), isParent,isTablet);
			  listView.setAdapter(adapter);
		  }
		 // This auto-selects the first category. It needs lst loaded above and non-empty, which
		 // requires baseLanguageName to be non-null.
		 if(isTablet && isParent && lst != null && !lst.isEmpty()){
			  categoryListener.onItemPicked(
					  lst.get(0).id
					  , lst.get(0).name);
		  }
		 // The click and scroll handlers are attached even when no adapter was set because
		 // baseLanguageName was null.
		 listView.setOnItemClickListener(new ItemClickHandler(this, 2));

		 listView.setOnScrollListener(new m2_2(this,2));
		 super.onActivityCreated(savedInstanceState);
	 }
	 @Override
	  public void onAttach(Activity activity) {
	  super.onAttach(activity);
	  if (activity instanceof CategorySelectionListener) {
	   categoryListener = (CategorySelectionListener)activity;
	  } else {
	   // Throwing here means categoryListener is non-null after any successful attach.
	   throw new ClassCastException(activity.toString() + " must implemenet CategoryFragment.OnItemSelectedListener");
	  }
	 }

  @Override
 public View onCreateView(
   LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View view = inflater.inflate(
    com.seltavik.ld.lang.punjabi.R.layout.fragment_category,
    container, false);
  // Any failure while logging the screen view is rethrown unchecked, so it stops view creation
  // instead of being ignored.
  try {
           AnalyticsTracker instance = AnalyticsTracker.getInstance(getActivity());
            String name = "categories_list_page";
           instance.getClass();
           AnalyticsTracker.logScreen(name);
  } catch (Exception e) {
   throw new RuntimeException(e);
  }
  return view;
 }
 @Override
  public void onResume() {
  super.onResume();
  // Each return to the fragment clears pendingSelection and hides the phone progress bar.
  pendingSelection = false; 
  if(progressBar!=null)
  progressBar.setVisibility(View.INVISIBLE);
  // categorySelection works as a one-shot flag. A value of 1 triggers a reload, after which commit
  // writes 0 synchronously. If baseLanguageName is null, the flag stays 1.
  if (prefs.getInt("categorySelection", DEFAULT_VALUE) == 1
    && AppDataManager.baseLanguageName != null) {
  WordDatabase db =  WordDatabase.getInstance(getActivity());
  lst = db.getCategoryList(getActivity());
  adapter = new LanguageListAdapter2(lst, getActivity(), isParent,isTablet);
  listView.setAdapter(adapter);
  // On a tablet showing the parent list, the reload also sends the first category to the host
  // again.
  if(isTablet && isParent){
   categoryListener.onItemPicked(
     lst.get(0).id, lst.get(0).name);
  }
  prefs_editor = prefs.edit();
  prefs_editor.putInt("categorySelection", DEFAULT_VALUE);
  prefs_editor.commit();
  }
 }
 
}
