/*
 * Exposes content as ClipData and as a platform ContentInfo, plus its source and flags as ints.
 */
package app.view;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content handed to a view, with where it came from and its flags.
 */
public interface ContentInfoSource {
    ClipData getClipData();

    ContentInfo getContentInfo();

    int getContentSource();

    int getContentFlags();
}
