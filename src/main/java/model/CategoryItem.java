/*
 * A selectable super category that adds an image path, a sort order and a word count to
 * CategoryItem2's id and name. Each of these is set only by the constructor that takes it or by
 * direct assignment.
 */
package model;

/**
 * A super category of the category and potpurri lists; the settings' selection lists take it as
 * the selectable item that they show (its name is the one in the base language).
 */
public class CategoryItem extends CategoryItem2 {
    /** The English super category name. */
    public String superCategory;
    public String imagePath;
    public int order;
    public int wordCount;

    /**
     * Leaves imagePath null and order and wordCount at 0.
     */
    public CategoryItem(int id, String name) {
        super(id, name);
    }

    public CategoryItem(int id, String name, String imagePath) {
        super(id, name);
        this.imagePath = imagePath;
    }

    public CategoryItem(int id, String name, int order) {
        super(id, name);
        this.order = order;
    }
}
