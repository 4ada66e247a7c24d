/*
 * Fetches the fonts for a FontRequest through FontsContractCompat with no cancellation signal. It
 * copies each result into the app's own FontInfo, keeping uri, weight, italic flag and result
 * code, and returns them with the provider's status code in a LoginViewController.
 */
package rpc.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.core2.FontInfo;
import font.LoginViewController;

/**
 * Asks the font provider of a font request for its fonts.
 */
public final class DatabaseHelper {
    public static LoginViewController queryFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        FontsContractCompat.FontInfo[] found = result.getFonts();
        // A null font list becomes a zero-length array, so neither the loop nor callers ever see
        // null.
        FontInfo[] fonts = new FontInfo[found == null ? 0 : found.length];
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = new FontInfo(found[i].getUri(), found[i].getWeight(), found[i].isItalic(), found[i].getResultCode());
        }
        return new LoginViewController(result.getStatusCode(), fonts);
    }
}
