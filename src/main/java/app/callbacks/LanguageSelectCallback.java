/*
 * One method taking a list position; a lambda can implement it.
 */
package app.callbacks;

/**
 * Hears the position of the base language picked from a list.
 */
public interface LanguageSelectCallback {
    void applyBaseLanguage(int position);
}
