/*
 * Takes Object, so each implementation casts to its own font type.
 */
package app.font;

/**
 * Reads the weight and slant of a font candidate.
 */
public interface FontStyleGetter {
    int getFontWeight(Object font);

    boolean isItalic(Object font);
}
