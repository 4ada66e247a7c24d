/*
 * Hosts one fragment chosen by the launching intent: a source extra equal to category, in any
 * letter case, shows CategoryFragment, and any other value shows WordListFragment. All intent
 * extras become the fragment's arguments, and the fragment is added to the holder view in a single
 * committed transaction. When launchState is 0, the activity goes to the splash screen and
 * finishes instead.
 */
package com.seltavik.ld.lang.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.words.AppDataManager;

import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

import app.guessword.CategoryFragment;
import app.guessword.WordListFragment;

import callbacks.CategorySelectionListener;

public class SecondActivity extends ActionBarPopupActivity implements CategorySelectionListener {
    public HashMap labels;
    public Fragment contentFragment;
    public FragmentTransaction fragmentTransaction;

    public SecondActivity() {
        super(true);
    }

    @Override
    public void onCreate(
            final Bundle bundle) {
        super.onCreate(bundle);
        AppDataManager.setCrashHandler();
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }

        setContentView(R.layout.activity_second);
        labels = ActionBarHomeActivity.getLabels();
        // The source extra must be present, because equalsIgnoreCase is called on it directly.
        if (getIntent().getStringExtra("source").equalsIgnoreCase("category")) {
            String _Label = (String) labels.get("lblCategories");
            contentFragment = new CategoryFragment();

        } else {
            String _Label = (String) labels.get("lblWords");
            contentFragment = new WordListFragment();
        }
        // Every extra, source included, is passed on as the fragment's arguments.
        contentFragment.setArguments(getIntent().getExtras());
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.holder, contentFragment, null);
        fragmentTransaction.commit();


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

    @Override
    public void onItemPicked(int baseId, String selection) {

    }

}
