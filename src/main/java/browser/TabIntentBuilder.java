/*
 * Builds a browser custom-tab intent. Callers set the wanted colours on colors and then call
 * build, which adds the custom-tab extras to the VIEW intent and wraps it in a new object for the
 * caller.
 */
package browser;

import android.content.Intent;

import app.multiplex.ObfuscatedAccountIds;

import customtabs.ToolbarColors;

/**
 * Builds the intent that opens a page in a custom tab of the browser, with the toolbar colours
 * set on it.
 */
public final class TabIntentBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    public final ToolbarColors colors = new ToolbarColors();

    public final ObfuscatedAccountIds build() {
        // The session extra must be present, even as null, for a browser to treat the VIEW intent
        // as a custom tab rather than as an ordinary page.
        this.intent.putExtra("android.support.customtabs.extra.SESSION", (android.os.Bundle) null);
        // A colour left null adds no extra, so the browser keeps its default for that bar.
        if (colors.toolbarColor != null) {
            this.intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colors.toolbarColor.intValue());
        }
        if (colors.titleColor != null) {
            this.intent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", colors.titleColor.intValue());
        }
        return new ObfuscatedAccountIds(0, this.intent, null);
    }
}
