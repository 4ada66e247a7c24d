package model;

/** A search result, or a cell of the potpurri table (row 0 holds the languages, column 0 the words). */
public class ResCtnt {
    public int id;
    public String name;
    /** The word in the cell's language. */
    public String meaning;
    public String phonetic;
    /** The audio file's name under the extracted package's voice/ folder, or "null". */
    public String audio;
    public int languageId;
    public int newWordStatus;
    public int isSample;
    /** The search result's category, or the header language's translated name. */
    public String categoryName;

    public ResCtnt() {
    }

    public ResCtnt(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ResCtnt(int id, String name, String categoryName) {
        this.id = id;
        this.name = name;
        this.categoryName = categoryName;
    }
}
