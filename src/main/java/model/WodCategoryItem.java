/*
 * A mutable word-of-the-day category entry. The constructor sets only id and the two names, so
 * wodActive starts at 0 and selected at false.
 */
package model;

/** A category of the word-of-the-day settings. */
public class WodCategoryItem {
    public int id;
    public String name;
    public String englishName;
    /** The stored wod_active flag. */
    public int wodActive;
    /** Whether the category is chosen for the word of the day. */
    public boolean selected;

    public WodCategoryItem(int id, String name, String englishName) {
        this.id = id;
        this.name = name;
        this.englishName = englishName;
    }
}
