package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

// Stand-in for Google Mobile Ads' InterstitialAd (not served here). There is no ad server, so
// every load ends as an unfilled request would: the callback's onAdFailedToLoad runs on the main
// thread with a no-fill error and no ad object is made.
public abstract class InterstitialAdUnit {

    public static void load(Context context, String adUnitId, Object adRequest, InterstitialLoadCallback callback) {
        LoadAdError noFill = new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
