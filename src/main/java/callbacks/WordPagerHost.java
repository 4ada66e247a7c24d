package callbacks;

/**
 * The screen that picks words for a staple category (WordsSelectionActivity), which its word lists
 * hand their rows' checks back to.
 */
public interface WordPagerHost {
}
