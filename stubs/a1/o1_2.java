package a1;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbug;

import d6.a_2;
import m5.g_2;

// Stand-in for a Google Mobile Ads step under its shrunk name: generates a banner request's query
// info off the calling thread.
public final class o1_2 implements Runnable {
    public final Context context;
    public final g_2 request;
    public final a_2 callback;

    public o1_2(Context context, g_2 request, a_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new zzbug(context, m5.b_2.BANNER, request.builder, null).zzb(callback);
    }
}
