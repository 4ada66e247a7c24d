/*
 * A plain, mutable list entry. Each constructor sets id and name plus at most status and
 * englishName, so the other fields stay null, 0 or false until a caller sets them.
 */
package model;

/** A selectable category (or language, or staple word) of the selection lists. */
public class CategoryItem2 {
    public int id;
    public String name;
    public String englishName;
    /** The row's status column (wod_status, new_category_status). */
    public int status;
    public int isSync;
    public int languageId;
    public boolean selected;

    public CategoryItem2(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Here status comes after name, but in the four-argument constructor it comes before name, so
     * check the argument order when switching between them.
     */
    public CategoryItem2(int id, String name, int status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public CategoryItem2(int id, String name, String englishName) {
        this.id = id;
        this.name = name;
        this.englishName = englishName;
    }

    public CategoryItem2(int id, int status, String name, String englishName) {
        this.id = id;
        this.status = status;
        this.name = name;
        this.englishName = englishName;
    }
}
