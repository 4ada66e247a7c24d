/*
 * Compares two WordEntry objects by word, ignoring case, for sorting the favourites list.
 */
package sorting;

import java.util.Comparator;

import com.seltavik.ld.lang.activity.FavouriteActivity;

import model.WordEntry;

/**
 * Kind 2 orders the favourite words of FavouriteActivity alphabetically by their base-language
 * word, ignoring case.
 */
public final class ListComparator implements Comparator<WordEntry> {
    public final FavouriteActivity activity;
    public final int kind;

    public ListComparator(FavouriteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int compare(WordEntry left, WordEntry right) {
        // Only word decides the order. "Apple" and "apple" return 0, so a stable sort such as
        // List.sort keeps them in their current order.
        return left.word.compareToIgnoreCase(right.word);
    }
}
