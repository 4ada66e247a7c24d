/*
 * A mutable word record shared by the lists, favourites, search results and the potpurri table;
 * what each field holds depends on that use. Each constructor sets only wordId and, where it takes
 * them, word and rendering. Every other field stays null, 0 or false until a caller assigns it.
 */
package model;

/**
 * A word of a category list, a favourite, a search result or a potpurri table cell. A masterword
 * column holds "meaning=...|phonetic=...|audio=..."; the base language gives word, the target
 * language gives rendering (the word in its script), phonetic and audioName. In the potpurri
 * table row 0 holds the languages and column 0 the words.
 */
public class WordEntry {
    /** The word's set id (for a table header, the language id). */
    public int wordId;
    /** The word in the base language (for a table header, the language name). */
    public String word;
    /** The word in the target language (a search result: its category). */
    public String rendering;
    public String phonetic;
    /** The audio file's name under the extracted package's voice/ folder, or "null". */
    public String audioName;
    public String basePhonetic;
    public String imageName;
    /** 1 for a sample word, which is open without a purchase. */
    public int isSample;
    /** 1 for a newly added word, which some languages have no audio for yet. */
    public int newWordStatus;
    /**
     * Starts false, since no constructor sets it.
     */
    public boolean isFavourite;
    /** The language id of a table cell. */
    public int languageId;
    public String language;

    /**
     * Leaves every field at null, 0 or false, for callers that fill the entry field by field.
     */
    public WordEntry() {
    }

    public WordEntry(int wordId) {
        this.wordId = wordId;
    }

    public WordEntry(int wordId, String word) {
        this.wordId = wordId;
        this.word = word;
    }

    /**
     * Sets only the id and the two word forms; phonetic, audioName and the flags still need
     * setting.
     */
    public WordEntry(int wordId, String word, String rendering) {
        this.wordId = wordId;
        this.word = word;
        this.rendering = rendering;
    }
}
