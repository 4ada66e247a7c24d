/*
 * The constructor does all the work, on whatever thread creates the object, because doInBackground
 * returns at once. It looks up the language's client key and reads the stored pack version. It
 * then sends the package id, the version and an HMAC-SHA256 of the key as query parameters, and
 * parses the JSON reply. When the reply's status is "false" and the language is not English, the
 * language is queued in SplashActivity's download list.
 */
package app.words;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.config.LanguageCatalog;
import app.config.LanguageStore;
import com.seltavik.ld.lang.activity.SplashActivity;
import model.LanguageKeys;
import ui.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class LanguagePackDownloader extends AsyncTask<Void, Void, Void> {

    /**
     * Stays null when the language has no catalog entry; the HMAC step then receives null.
     */
    public String clientKey;
    /**
     * Field copy of the stored version; the parsed reply's version goes into a local that shadows
     * it.
     */
    public String version;
    public LanguagePackDownloader(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
        // Spaces are stripped for both the key lookup and the package id, e.g. "Brazilian
        // Portuguese" becomes "BrazilianPortuguese".
        LanguageKeys languagePkgKey = (LanguageKeys) LanguageCatalog.packageKeys.get(language.replaceAll(" ", ""));
        // With no catalog entry the cast value is null, and the NullPointerException is caught
        // here.
        try {
            clientKey = languagePkgKey.clientKey;
        } catch (Exception e) {
            e.printStackTrace();
        }

        new HashMap();
        ArrayList errorKeys = new ArrayList();
        errorKeys.add("msgError");

        AppDataManager.getInstance(context).getStringValues(errorKeys);

        LanguageStore languageSharedPreference = new LanguageStore(context, 2);
        languageSharedPreference.load(context);
        String packageId = "com.seltavik.language.pack." + language.replaceAll(" ", "");

        // The version is the name stored for this language in a LanguageStore built with mode 2. A
        // missing or empty entry becomes "0.0", so the query always carries a version.
        version = languageSharedPreference.getName(language);
        if (version == null || version.equalsIgnoreCase("")) {
            version = "0.0";
        }

        System.out.println("new url2:-" + language + " - " + version);
        String hmac = AppDataManager.computeHmacSha256(clientKey);
        // Example: "act=getkey&packageId=com.seltavik.language.pack.German&version=0.0&clientKey="
        // followed by the HMAC string.
        String postData = "act=getkey&packageId=" + packageId + "&version=" + version + "&clientKey=" + hmac;
        System.out.println("postData:-" + postData);
        String response = "";
        try {
            // Request or read errors are printed and leave response as "", which skips parsing
            // below.
            response = DrawableUtils.readBody(DrawableUtils.request("https://server.example/download?" + postData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("new url2:-" + response);
        if (response != null && !response.equalsIgnoreCase("")) {
            try {
                JSONObject jObject = new JSONObject(response);
                String status = "";
                status = jObject.optString("status");
                String token = "";
                String version = "";
                String fileName = "";
                // optString returns "" for an absent key, so a reply without status never matches
                // "false". token, version and fileName are read, but only the download list
                // changes.
                if (status != null) {
                    if (status.equalsIgnoreCase("false")) {
                        token = jObject.optString("token");
                        version = jObject.optString("version");
                        fileName = jObject.optString("fileName");
                        if (!language.equalsIgnoreCase("english")) {
                            // The contains check keeps each language in the list at most once.
                            if (!SplashActivity.langNameListToDownload.contains(language)) {
                                SplashActivity.langNameListToDownload.add(language);
                            }
                            System.out.println("audio langNameListToDownload lang name :- " + language);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Void doInBackground(Void... unused) {
        return null;
    }
}
