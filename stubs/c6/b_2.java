package c6;

import android.content.Context;

// Stand-in for Google Mobile Ads' query info requester under its shrunk name: its context, and
// the request it builds for a format; without the ads SDK it yields no query info.
public class b_2 {
    public Context b;

    public Request H(Context context, Object adRequest, String format, Object extras, Object listener) {
        return new Request();
    }

    public static final class Request {
        public f9.b_2 zzc() {
            return new f9.b_2();
        }
    }
}
