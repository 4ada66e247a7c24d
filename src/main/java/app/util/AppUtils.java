/*
 * Two static helpers behind a private constructor. The network check defers to
 * AppDataManager.isNetworkConnected, and openLogin starts HomeLoginActivity from the given context
 * without extra flags.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.seltavik.ld.lang.activity.HomeLoginActivity;

import app.words.AppDataManager;

/** The subscription screen's network check and its way to the sign-in screen. */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppDataManager.isNetworkConnected(context);
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, HomeLoginActivity.class));
    }
}
