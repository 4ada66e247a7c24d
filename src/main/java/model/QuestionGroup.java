/*
 * A mutable quiz round. The caller fills in the category, word, language and the lists of
 * questions, options and words, and every field stays null or 0 until set.
 */
package model;

import java.util.ArrayList;

/** A round of the category and translation quizzes. */
public class QuestionGroup {
    public int categoryId;
    public String categoryName;
    public String word;
    public int languageId;
    public String languageName;
    public ArrayList questions;
    public ArrayList options;
    public ArrayList languages;
    public ArrayList translations;
    public ArrayList<WordItem> categoryItems;
    public ArrayList<WordItem> correctWords;
    public ArrayList<WordItem> incorrectWords;
}
