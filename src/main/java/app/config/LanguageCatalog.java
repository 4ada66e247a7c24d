/*
 * Fills two static maps once, when the class loads, from a fixed list of four language names.
 */
package app.config;

import java.util.HashMap;

import model.LanguageKeys;

/**
 * The keys of the download server for each language's packages, by the language's name without
 * spaces: keysByLanguage for the audio packages and packageKeys for the word packages. The real
 * server's keys are not part of this source: these are made-up keys of the packages that the
 * stand-in server (stubs/server) serves, one for each language of the shipped language package.
 */
public final class LanguageCatalog {
    public static final HashMap keysByLanguage = new HashMap();
    public static final HashMap packageKeys = new HashMap();

    static {
        for (String language : new String[]{"english", "americanenglish", "britishenglish", "punjabi"}) {
            // Each name yields one LanguageKeys built from the name plus two suffixes. For
            // example, "punjabi" gives "punjabi-client-key" and "punjabi-package-key". Both maps
            // hold that same instance for each name, and a name outside the four looks up null.
            LanguageKeys keys = new LanguageKeys(language + "-client-key", language + "-package-key");
            keysByLanguage.put(language, keys);
            packageKeys.put(language, keys);
        }
    }
}
