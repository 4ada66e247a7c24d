/*
 * Checks a remote package service for a newer audio pack for one language and, when one is
 * offered, starts its download and records the received version. The constructor gathers
 * everything first: localized messages, the language's local name, the per-language keys from
 * LanguageCatalog and the stored version from a LanguageStore, which goes into the getkey query.
 * doInBackground then requests a token, decrypts it with AES, checks its second field against an
 * HMAC of decryptKey and builds the download URL from its first field. It then hands that URL to
 * AppDataManager.startAudioDownload and saves versionReceived into the same store. The task's
 * result is always null.
 */
package app.words;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.LanguageCatalog;
import app.config.LanguageConstants;
import app.config.LanguageStore;
import model.LanguageItem;
import model.LanguageKeys;
import ui.DrawableUtils;

public final class AudioPackageDownloadTask extends AsyncTask<Void, Void, String> {
    public String clientKey;
    public final Context context;
    public String decryptKey;
    public final boolean forceDownload;
    public HashMap messages;
    public final String postData;
    /**
     * Splits the decrypted token into its device part and timestamp part; String.split takes it as
     * a regex, where "~~" matches literally.
     */
    public final String separator = "~~";
    public final String langName;
    public String downloadPostData;
    public String finalUrl;
    /**
     * Set only when the getkey reply has status "false"; it gates the whole decrypt-and-download
     * branch of doInBackground.
     */
    public boolean available;
    public ArrayList languages;
    /**
     * Starts empty rather than null; it is only read when available is true.
     */
    public String token = "";
    public String localLangName;
    public String fileNameReceived;
    public String versionReceived;
    public String version;
    public final LanguageStore packageStore;
    public final String packageId;

    public AudioPackageDownloadTask(Context context, String langName, boolean forceDownload) {
        this.context = context;
        // Lowercased once here; the store keys, packageId and catalog lookup are all derived from
        // this form.
        this.langName = langName.toLowerCase();
        this.forceDownload = forceDownload;
        SharedPreferences myPref2 = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor2 = myPref2.edit();
        messages = new HashMap();
        ArrayList messageKeys = new ArrayList();
        messageKeys.add("lblOkAlert");
        messageKeys.add("lblAudioUpdateMsg");
        messageKeys.add("lblAppRateReminder");
        messageKeys.add("msgInternetErrorAlert");
        messageKeys.add("msgError");
        AppDataManager.getInstance(context).getClass();
        messages = AppDataManager.getStringValues(messageKeys);
        languages = new ArrayList();
        WordDatabase.getInstance(context);
        languages = WordDatabase.getLanguages(context, AppDataManager.baseLanguageName);
        for (int i = 0; i < languages.size(); i++) {
            System.out.println("extracting lang name : " + this.langName + " " + ((LanguageItem) languages.get(i)).name + " " + ((LanguageItem) languages.get(i)).localName);
            // Compares without case or spaces, so "Old Norse" matches "oldnorse"; the last match
            // wins, and with no match localLangName stays null.
            if (((LanguageItem) languages.get(i)).name.toLowerCase().replace(" ", "").equalsIgnoreCase(this.langName.toLowerCase().replace(" ", ""))) {
                localLangName = ((LanguageItem) languages.get(i)).localName;
            }
        }
        // The lookup key drops spaces, so "old norse" becomes "oldnorse"; if no entry exists,
        // reading clientKey throws inside the try and both keys stay null.
        LanguageKeys languageKeys = (LanguageKeys) LanguageCatalog.keysByLanguage.get(this.langName.replaceAll(" ", ""));
        try {
            clientKey = languageKeys.clientKey;
            decryptKey = languageKeys.decryptKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        packageStore = new LanguageStore(context, 2);
        // The store must be loaded before getName below, or the stored version would not be found.
        packageStore.load(context);
        packageId = "com.seltavik.language.pack." + this.langName.replaceAll(" ", "");
        version = packageStore.getName(this.langName.toLowerCase());
        // A missing or empty stored version becomes "0.0", so the query always carries a version,
        // as for a pack not yet installed.
        if (version == null || version.equalsIgnoreCase("")) {
            version = "0.0";
        }
        System.out.println("new url2:-" + this.langName + " - " + version);
        System.out.println("GetAudioPkgTask LANGNAME :- " + this.langName + " - " + version);
        // The client key is sent only as its HMAC-SHA256 digest.
        postData = "act=getkey&packageId=" + packageId + "&version=" + version + "&clientKey=" + AppDataManager.computeHmacSha256(clientKey);
        // Ends with "token=" on purpose; the derived device value is appended only after the token
        // check passes.
        downloadPostData = "act=download&packageId=" + packageId + "&token=";

        System.out.println("postData:-" + postData);
        System.out.println("GetAudioPkgTask postData:-" + postData);
    }

    @Override
    public final String doInBackground(Void... params) {
        String resultFetched = "";
        // Any request failure is printed and leaves resultFetched empty, so available stays false
        // and nothing is downloaded.
        try {
            // Fetch the token from the server
            resultFetched = DrawableUtils.readBody(DrawableUtils.request("https://store.example/packagedownloads?" + postData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("new url2:-" + resultFetched);
        System.out.println("GetAudioPkgTask result:-" + resultFetched);
        if (resultFetched != null) {
            if (!resultFetched.equalsIgnoreCase("")) {
                try {
                    JSONObject json = new JSONObject(resultFetched);
                    String status = json.optString("status");
                    if (status != null) {
                        // Only a "false" status, in any case, marks the pack available; any other
                        // or missing status ends the method without a download.
                        if (status.equalsIgnoreCase("false")) {
                            available = true;
                            token = json.optString("token");
                            versionReceived = json.optString("version");
                            fileNameReceived = json.optString("fileName");
                            System.out.println("GetAudioPkgTask dbVersionReceived :- " + versionReceived + ", fileNameReceived :- " + fileNameReceived);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        if (available) {
            System.out.println("new url2:-" + langName + " - " + versionReceived);
            System.out.println("GetAudioPkgTask langname :- " + langName + " - " + versionReceived);

            String clearData;
            try {
                // Any failure to decrypt or decode the token sets clearData to null, which skips
                // building the download URL.
                SecretKeySpec keySpec = new SecretKeySpec(LanguageConstants.keyBytes, "AES");
                try {
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.DECRYPT_MODE, keySpec);
                    byte[] decrypted = cipher.doFinal(Base64.decode(token, Base64.DEFAULT));
                    clearData = new String(decrypted, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    clearData = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                clearData = null;
            }
            String deviceId = null;
            String timeStamp = null;
            String cryptDeviceId = null;
            String cryptTimeStamp = null;
            // The decrypted token is expected as "<device>~~<stamp>": index 0 is hashed into
            // deviceId, index 1 is the value checked below.
            if (clearData != null && clearData.contains(separator)) {
                cryptTimeStamp = clearData.split(separator)[1].trim();
                cryptDeviceId = clearData.split(separator)[0].trim();
                timeStamp = AppDataManager.computeHmacSha256(decryptKey);
                deviceId = AppDataManager.computeHmacSha256(cryptDeviceId);
            }

            // On a mismatch finalUrl stays null; startAudioDownload is still called with it, but
            // the store update after it is skipped.
            if (cryptTimeStamp != null && timeStamp != null && cryptTimeStamp.equalsIgnoreCase(timeStamp)) {
                downloadPostData += deviceId;
                finalUrl = "https://store.example/packagedownloads?" + downloadPostData;
            }

            // Connectivity is checked only after the token exchange; offline, the user sees the
            // localized internet error toast instead.
            if (AppDataManager.isNetworkConnected(context)) {
                try {
                    System.out.println(" localLangName :" + localLangName);
                    AppDataManager.startAudioDownload(context, finalUrl, langName, packageId, forceDownload, localLangName);
                    if (finalUrl != null) {
                        // An existing entry is overwritten with the new version; a new one is
                        // appended to languageList and languageMap, with the null check keeping
                        // the key from being listed twice.
                        if (packageStore.isStored(langName.toLowerCase())) {
                            packageStore.put(langName.toLowerCase(), versionReceived);
                        } else {
                            String storeKey = langName.toLowerCase();
                            if (packageStore.languageMap.get(storeKey) == null) {
                                packageStore.languageList.add(storeKey);
                                packageStore.languageMap.put(storeKey, versionReceived);
                            }
                        }
                        // Persisting here lets the next task's constructor read versionReceived as
                        // the current version.
                        packageStore.save(context);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("exception :- " + e);
                }
            } else {
                AppDataManager.showToast(context, (String) messages.get("msgInternetErrorAlert"));
            }
        }
        return null;
    }
}
