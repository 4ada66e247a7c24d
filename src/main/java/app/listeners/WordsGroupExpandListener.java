/*
 * Handles group expansion in the words-selection category list. Expanding a group collapses the
 * group expanded before it and also collapses group 0 unless group 0 is the one being expanded.
 * The listener remembers the last expanded position for the next call.
 */
package app.listeners;

import android.widget.ExpandableListView;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class WordsGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final QuizLoadTask owner;
    /**
     * Starts at -1 so the first expansion has no real previous group to match.
     */
    public int lastExpandedGroup;

    public WordsGroupExpandListener(QuizLoadTask owner) {
        this.owner = owner;
        this.lastExpandedGroup = -1;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        QuizLoadTask owner = this.owner;
        if (groupPosition != this.lastExpandedGroup) {
            // The owner's target is cast to WordsSelectionActivity to reach its categories list,
            // so the owner must target that activity.
            WordsSelectionActivity wordsSelectionActivity = (WordsSelectionActivity) owner.target;
            wordsSelectionActivity.categoriesListView.collapseGroup(this.lastExpandedGroup);
        }
        if (groupPosition != 0) {
            WordsSelectionActivity wordsSelectionActivity2 = (WordsSelectionActivity) owner.target;
            wordsSelectionActivity2.categoriesListView.collapseGroup(0);
        }
        this.lastExpandedGroup = groupPosition;
    }
}
