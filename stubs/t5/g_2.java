package t5;

// Stand-in for a Google Mobile Ads timing reporter under its shrunk name: t hears each timed event.
public class g_2 {
    public Reporter t = new Reporter();

    public static class Reporter {
        public int lastCode;
        public long lastElapsedMillis;
        public String lastMessage;

        public void zzd(int code, long elapsedMillis) {
            lastCode = code;
            lastElapsedMillis = elapsedMillis;
        }

        public void zze(int code, long elapsedMillis, String message) {
            zzd(code, elapsedMillis);
            lastMessage = message;
        }
    }
}
