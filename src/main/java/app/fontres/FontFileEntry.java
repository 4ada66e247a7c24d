/*
 * Four final values set once. MultiHelper's style getters read weight and italic from this class.
 */
package app.fontres;

/**
 * One font of a font family resource.
 */
public final class FontFileEntry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
        this.resourceId = resourceId;
    }
}
