/*
 * Shared tables of lowercase language names. allLanguages is supportedLanguages followed by
 * rareLanguages, and ancientLanguages is rareLanguages without urdu.
 */
package app.config;

public interface LanguageConstants {
    String[] supportedLanguages = new String[]{"swahili", "esperanto", "albanian", "armenian", "croatian", "macedonian", "haitian creole", "welsh", "bosnian", "khmer", "sinhala", "nepali", "estonian"};
    String[] rareLanguages = new String[]{"latin", "oriya", "sanskrit", "urdu"};
    String[] ancientLanguages = new String[]{"latin", "oriya", "sanskrit"};
    /**
     * Must list exactly the entries of supportedLanguages and then rareLanguages, in that order,
     * when either list changes.
     */
    String[] allLanguages = new String[]{"swahili", "esperanto", "albanian", "armenian", "croatian", "macedonian", "haitian creole", "welsh", "bosnian", "khmer", "sinhala", "nepali", "estonian", "latin", "oriya", "sanskrit", "urdu"};
    // placeholder: the real 16-byte key has to be supplied here
    byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
}
