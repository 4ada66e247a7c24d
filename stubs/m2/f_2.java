package m2;

// Stand-in for the saved-state registry owner of AndroidX SavedState as the merged code names it
// (renamed): what a view tree's owner tag holds.
public interface f_2 {
}
