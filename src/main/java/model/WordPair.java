/*
 * A mutable match-game pair with no constructor, so matched and hintShown start false and the
 * strings start null.
 */
package model;

/** A pair of the match games: a word and its answer, or an image and the word that names it. */
public class WordPair {
    /** The base-language word. */
    public String word;
    /** The target-language word that answers it, or that names the image. */
    public String answer;
    public String imageName;
    public boolean matched;
    public boolean hintShown;
}
