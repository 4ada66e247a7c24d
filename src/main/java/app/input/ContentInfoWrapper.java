/*
 * Holds the three values as given in final fields, set once by the constructor and never changed,
 * so an instance keeps the same uri, description and link.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed through an input method: its uri, description and link.
 */
public final class ContentInfoWrapper {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
