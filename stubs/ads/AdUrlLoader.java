package ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzasi;

import java.util.concurrent.Future;

import adrequest.AdRequestParams;

// Stand-in for Google Mobile Ads' loader of a search ad into a web view: the request, the signal
// processor that may rewrite its address, and the view the address is loaded into.
public final class AdUrlLoader {
    public final Context context;
    public final AdRequestParams requestParams;
    public final Future signalFuture;
    public final WebView webView;
    public zzasi signalProcessor;

    public AdUrlLoader(Context context, AdRequestParams requestParams, Future signalFuture, WebView webView) {
        this.context = context;
        this.requestParams = requestParams;
        this.signalFuture = signalFuture;
        this.webView = webView;
    }

    /** The address the encoded request is appended to. */
    public String zzq() {
        return "about:blank";
    }
}
