/*
 * An immutable row of the offline contribution table. All five values are fixed by the
 * constructor, and category and timestamp together name the document the contribution is later
 * written to.
 */
package model;

/** A contribution stored in firebase_contribution while offline, to be uploaded later. */
public class ContributionRecord {
    public final int id;
    /** The contribution key of its document path. */
    public final String category;
    public final String postDetails;
    /** The document id of its path. */
    public final String timestamp;
    public final String audioPath;

    public ContributionRecord(int id, String category, String postDetails, String timestamp, String audioPath) {
        this.id = id;
        this.category = category;
        this.postDetails = postDetails;
        this.timestamp = timestamp;
        this.audioPath = audioPath;
    }
}
