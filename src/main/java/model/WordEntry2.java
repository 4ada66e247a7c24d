/*
 * A mutable word-dialog record with no constructor, so every field starts at null, 0 or false
 * until it is set from the row.
 */
package model;

/** The word shown in the word dialog, read from its masterword row. */
public class WordEntry2 {
    public String rendering;
    public String phonetic;
    /** The audio file's name under the extracted package's voice/ folder. */
    public String audio;
    public int newWordStatus;
    /** Whether the word is a favourite (bookmarked). */
    public boolean isFavourite;
}
