/*
 * A Firestore-mapped favourite with public fields and only the default constructor, so every field
 * starts at null or 0 until set.
 */
package model;

/**
 * A favourite as Firestore stores it: the word (entity) with its table, name and image, the app it
 * belongs to, and whether an anonymous user saved it.
 */
public class EntityRecord {
    public int entityId;
    public String appId;
    public String appName;
    public String entityImage;
    public String entityName;
    public String entityTableName;
    public int isAnonymous;
}
