/*
 * An immutable pair of a language package's two keys, both fixed at construction.
 */
package model;

/** A language package's keys: the client key sent with its download request, and its decrypt key. */
public class LanguageKeys {
    public final String clientKey;
    public final String decryptKey;

    public LanguageKeys(String clientKey, String decryptKey) {
        this.clientKey = clientKey;
        this.decryptKey = decryptKey;
    }
}
