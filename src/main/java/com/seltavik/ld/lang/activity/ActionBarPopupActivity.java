/*
 * A base activity that adds a search item and a language item to the action bar when it is
 * constructed with true; the no-argument constructor leaves them off. The items' titles come from
 * the base-language labels. Selecting them opens SearchActivity or SwitchLingo, and any other item
 * falls through to the parent, which handles the up button.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.seltavik.ld.lang.punjabi.R;

/**
 * Base of the screens whose action bar can have the search and language items: the screens that
 * pass true to the constructor show them.
 */
public class ActionBarPopupActivity extends ActionBarHomeActivity {
    /**
     * Final and set only by the constructor, so a screen's choice is fixed for its whole life.
     */
    public final boolean menuEnabled;

    public ActionBarPopupActivity() {
        this(false);
    }

    public ActionBarPopupActivity(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
    }

    /**
     * Adds the search and language items, titled in the user's language.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!menuEnabled) {
            // Without the menu, the parent's default is used, so this class adds no items to the
            // bar.
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.action_bar_popup, menu);
        // When a label is absent, the item keeps the title from the menu resource.
        String search = getLabels().get("lblSearch");
        if (search != null) {
            menu.findItem(R.id.action_search).setTitle(search);
        }
        String language = getLabels().get("lblSwitchLanguageIcon");
        if (language != null) {
            menu.findItem(R.id.language_selection).setTitle(language);
        }
        return true;
    }

    /**
     * Rebuilds the action bar's items after a screen has changed what they show.
     */
    public void refreshActionBar() {
        // invalidateOptionsMenu makes the system call onCreateOptionsMenu again, so changed labels
        // take effect.
        invalidateOptionsMenu();
    }

    /**
     * Search opens the search screen and the language item the language switch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.language_selection) {
            startActivity(new Intent(this, SwitchLingo.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
