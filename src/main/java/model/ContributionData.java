/*
 * Mutable holder for one contribution, filled field by field. Most text fields start as "NA", so
 * any the caller leaves unset go out as "NA" rather than null. appId, appName, tableName,
 * dateTime, entityName and audioPath start null, and entityId starts at 0.
 */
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
    public String category = "NA";
    public String subcategory = "NA";
    public String phonetic = "NA";
    public String rendering = "NA";
    public String meaning = "NA";
    public String usage = "NA";
    public String root = "NA";
    public String similarWords = "NA";
    public String oppositeWords = "NA";
    public String comment = "NA";
    /** The uploaded recording's name. */
    public String audioUrl = "NA";
    /** The recording's local path. */
    public String audioPath;
    public String userName = "NA";
    public String baseLanguage = "NA";
    public String targetLanguage = "NA";
    /** The map's entries as "key#value|" text, kept to upload a stored contribution later. */
    public String postDetails = "";
}
