/*
 * Keeps the family's array of entries as given, without copying it.
 */
package app.fontres;

/**
 * A font family resource: its fonts.
 */
public final class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
