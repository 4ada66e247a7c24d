package model;

/**
 * A contribution about a word: what the user entered, and the document fields it is stored
 * with. Optional fields hold "NA" when the user left them empty.
 */
public class ContributionData {
    public String appId;
    public String appName;
    public String tableName;
    public String dateTime;
    public int entityId;
    public String entityName;
    public String category;
    public String subcategory;
    public String phonetic;
    public String rendering;
    public String meaning;
    public String usage;
    public String root;
    public String similarWords;
    public String oppositeWords;
    public String comment;
    /** The uploaded recording's name. */
    public String audioUrl;
    /** The recording's local path. */
    public String audioPath;
    public String userName;
    public String baseLanguage;
    public String targetLanguage;
    /** The map's entries as "key#value|" text, kept to upload a stored contribution later. */
    public String postDetails = "";
}
