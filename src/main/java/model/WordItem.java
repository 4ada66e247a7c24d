/*
 * A mutable word, category or language entry whose set fields depend on the constructor used.
 */
package model;

/** A word, category or language name of the word games, with its id. */
public class WordItem {
    public int id;
    public String word;
    public String translation;
    public String category;
    public String categoryName;
    public String superCategory;
    /** The packed "meaning=...|..." text of the word's column. */
    public String meaningData;

    public WordItem(String word) {
        this.word = word;
    }

    public WordItem(int id, String word) {
        this.id = id;
        this.word = word;
    }

    /**
     * Sets no word, so word stays null for items built this way, as do translation and category.
     */
    public WordItem(int id, String categoryName, String superCategory, String meaningData) {
        this.id = id;
        this.categoryName = categoryName;
        this.superCategory = superCategory;
        this.meaningData = meaningData;
    }
}
