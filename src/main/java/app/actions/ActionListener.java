package app.actions;

/**
 * Hears the position of the language picked from a list of languages.
 */
public interface ActionListener {
    /**
     * position is an index into the list the language came from.
     */
    void onLanguageSelected(int position);
}
