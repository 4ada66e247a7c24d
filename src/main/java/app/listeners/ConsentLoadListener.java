/*
 * Handles the result of a consent load-and-show step for either a settings screen (mode 0) or a
 * splash screen (any other mode). It logs any error and then, if the consent info allows ad
 * requests, starts ads and records the consent outcome in shared preferences. The activity passed
 * in must match the mode, because each branch casts it to that screen's class. On the splash path
 * a recognised status also clears isReady and calls openHomeLogin; an unrecognised status leaves
 * the splash where it is.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.google.android.gms.internal.consent_sdk.zzl;
import consent.ConsentError;
import consent.ConsentResultListener;

public final class ConsentLoadListener implements ConsentResultListener {
   /**
    * 0 selects the SettingsActivity path; every other value selects the SplashActivity path.
    */
   public final int mode;
   public final Activity activity;
   /**
    * Status and permission are read from this object only when the callback fires, so they reflect
    * the state after the load finished.
    */
   public final zzl consentInfo;

   public ConsentLoadListener(Activity activity, zzl consentInfo, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.consentInfo = consentInfo;
   }

   @Override
   public final void handleConsentResult(ConsentError loadAndShowError) {
      switch (this.mode) {
         case 0: {
            SettingsActivity settingsActivity = (SettingsActivity) this.activity;
            Log.w("GDPR", loadAndShowError != null
                  ? String.format("%s: %s", Integer.valueOf(loadAndShowError.errorCode), loadAndShowError.message)
                  : "loadAndShowError not null");
            // When ads may not be requested, nothing further happens: no ads are started and no
            // preference is written.
            if (this.consentInfo.canRequestAds()) {
               // Status 1 writes is_consent_not_required and status 3 writes IS_CONSENT_ASKED;
               // statuses 2 and 0 only start ads, and any other value does nothing.
               if (this.consentInfo.getConsentStatus() == 1) {
                  ActionBarHomeActivity.initializeAds(settingsActivity);
                  settingsActivity.editor.putBoolean("is_consent_not_required", true).apply();
               } else if (this.consentInfo.getConsentStatus() == 3) {
                  ActionBarHomeActivity.initializeAds(settingsActivity);
                  settingsActivity.editor.putBoolean("IS_CONSENT_ASKED", true).apply();
               } else if (this.consentInfo.getConsentStatus() == 2 || this.consentInfo.getConsentStatus() == 0) {
                  ActionBarHomeActivity.initializeAds(settingsActivity);
               }
            }
            break;
         }
         default: {
            SplashActivity splashActivity = (SplashActivity) this.activity;
            // An error clears isReady and shows a dialog, but the flow still falls through to the
            // ad check below.
            if (loadAndShowError != null) {
               int errorCode = loadAndShowError.errorCode;
               Object[] formatArgs = new Object[]{errorCode, loadAndShowError.message};
               Log.w("GCM", String.format("%s: %s", formatArgs));
               splashActivity.isReady = false;
               // Error code 2 picks the lblMsgGDPRInternetError label and every other code picks
               // lblMsgGDPRError, both looked up in dialogLabels.
               splashActivity.showMessageDialog((String) splashActivity.dialogLabels.get(
                     errorCode == 2 ? "lblMsgGDPRInternetError" : "lblMsgGDPRError"));
            } else {
               Log.w("GCM", "loadAndShowError not null");
            }

            // The four status branches below match the log texts: 1 is not required, 3 is
            // obtained, 2 is required and 0 is unknown.
            if (this.consentInfo.canRequestAds()) {
               if (this.consentInfo.getConsentStatus() == 1) {
                  Log.w("GCM", "not required");
                  ActionBarHomeActivity.initializeAds(splashActivity);
                  splashActivity.isReady = false;
                  splashActivity.prefsEditor.putBoolean("is_consent_not_required", true).apply();
               } else if (this.consentInfo.getConsentStatus() == 3) {
                  Log.w("GCM", "obtained");
                  ActionBarHomeActivity.initializeAds(splashActivity);
                  splashActivity.isReady = false;
                  splashActivity.prefsEditor.putBoolean("IS_CONSENT_ASKED", true).apply();
               } else if (this.consentInfo.getConsentStatus() == 2) {
                  Log.w("GCM", "required");
                  ActionBarHomeActivity.initializeAds(splashActivity);
                  splashActivity.isReady = false;
               } else if (this.consentInfo.getConsentStatus() == 0) {
                  Log.w("GCM", "unknown");
                  ActionBarHomeActivity.initializeAds(splashActivity);
                  splashActivity.isReady = false;
               } else {
                  // Any other status returns here, so openHomeLogin is not called.
                  return;
               }

               // This is reached only after one of the four known statuses has started ads and
               // cleared isReady.
               splashActivity.openHomeLogin();
            }
            break;
         }
      }
   }
}
