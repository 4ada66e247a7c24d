/*
 * Compares two LanguageItems case-insensitively by one text field chosen by kind, for sorting
 * language lists.
 */
package sorting;

import java.util.Comparator;

import model.LanguageItem;

/** Orders languages alphabetically: kind 5 by the name shown in the base language, 4 by name. */
public class LanguageComparator implements Comparator<LanguageItem> {
    public final int kind;

    public LanguageComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LanguageItem left, LanguageItem right) {
        // Any kind other than 5, not only 4, falls back to name; "english" and "English" compare
        // equal.
        if (kind == 5) {
            return String.valueOf(left.localName).compareToIgnoreCase(String.valueOf(right.localName));
        }
        return String.valueOf(left.name).compareToIgnoreCase(String.valueOf(right.name));
    }
}
