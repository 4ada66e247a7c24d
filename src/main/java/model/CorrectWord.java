/*
 * A mutable game question. The caller fills the word, its translation and the media names
 * directly, then attaches the wrong options.
 */
package model;

import java.util.ArrayList;

/** A question of the image, audio and text games: the word, its answer and the wrong options. */
public class CorrectWord {
    public int id;
    /** The base-language word. */
    public String word;
    /** The target-language word that answers it. */
    public String translation;
    public String phonetic;
    public String audio;
    public String imageName;
    public String category;
    /** The wrong options (words or image names) shown beside the answer. */
    public ArrayList options;

    /**
     * Keeps the given list itself, so later changes the caller makes to that list show here too.
     */
    public void setOptions(ArrayList options) {
        this.options = options;
    }
}
