package model;

/** A super category of the category and potpurri lists. */
public class CategoryItem {
    public int id;
    /** The name in the base language. */
    public String name;
    /** The English super category name. */
    public String superCategory;
    public String imagePath;
    public int order;
    public int wordCount;
    public boolean selected;

    public CategoryItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public CategoryItem(int id, String name, String imagePath) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
    }

    public CategoryItem(int id, String name, int order) {
        this.id = id;
        this.name = name;
        this.order = order;
    }
}
