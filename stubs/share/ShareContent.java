package share;

import android.content.Context;

// Stand-in for a Google Mobile Ads share action: the context the share chooser starts from.
public final class ShareContent {
    public final Context context;

    public ShareContent(Context context) {
        this.context = context;
    }

    /** The share was cancelled; nothing was started, so there is nothing to undo. */
    public void handleCancel() {
    }
}
