package sorting;

public class LanguageComparator {
}
