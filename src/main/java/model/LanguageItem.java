/*
 * A language entry for the language lists. The second constructor chains to the first for id,
 * name, image and code, then adds the two display names.
 */
package model;

/** A language of ctrl_language. */
public class LanguageItem {
    public int id;
    /** key_type_name, e.g. "punjabi". */
    public String name;
    public String image;
    public String code;
    /** The name in its own language (key_type_translation). */
    public String translation;
    /** The name in the selected base language. */
    public String localName;
    public boolean selected;
    /** Whether the language may be chosen without a purchase. */
    public boolean unlocked;

    /**
     * Leaves translation and localName null and selected and unlocked false, so a new item starts
     * locked and unselected.
     */
    public LanguageItem(int id, String name, String image, String code) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.code = code;
    }

    public LanguageItem(int id, String name, String image, String code, String translation, String localName) {
        this(id, name, image, code);
        this.translation = translation;
        this.localName = localName;
    }
}
