package browser;

import android.content.Intent;

import app.multiplex.ObfuscatedAccountIds;

/**
 * Builds the intent that opens a page in a custom tab of the browser.
 */
public final class TabIntentBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);

    public final ObfuscatedAccountIds build() {
        this.intent.putExtra("android.support.customtabs.extra.SESSION", (android.os.Bundle) null);
        return new ObfuscatedAccountIds(0, this.intent, null);
    }
}
