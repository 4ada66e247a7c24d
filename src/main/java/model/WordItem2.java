/*
 * A mutable pair of a word and its translation, both set by the constructor.
 */
package model;

/** A base-language word and its translation, for the guess and scramble games. */
public class WordItem2 {
    public String word;
    public String translation;

    public WordItem2(String word, String translation) {
        this.word = word;
        this.translation = translation;
    }
}
