package encoding;

import java.nio.charset.Charset;

// Stand-in for a report of Firebase Crashlytics (renamed; not served here) that is written as
// JSON, with the charset its text uses.
public final class JsonPayload {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
