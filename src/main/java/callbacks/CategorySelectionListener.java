/*
 * A single-method callback; the fragment hands over both the picked category's id and its display
 * name.
 */
package callbacks;

/**
 * Told which category was picked in the category list; the activity that hosts CategoryFragment
 * implements it.
 */
public interface CategorySelectionListener {
    void onItemPicked(int categoryId, String categoryName);
}
