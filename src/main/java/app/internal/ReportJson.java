/*
 * Turns JSON into plain Java values. parse looks at the next token and reads exactly one value
 * from it, calling itself for each member of an object and each element of an array, so nested
 * data becomes nested maps and lists. ENCODER is a shared static encoder, built once when the
 * class loads.
 */
package app.internal;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.delegates.RoleDelegate;

import encoding.EncoderConfig;

/**
 * The JSON form of the crash reports that MultiAdapter reads and writes: the encoder writes a
 * report leaving out null values, and parse reads any JSON value back (objects as maps, arrays as
 * lists, numbers as Long or Double).
 */
public final class ReportJson {
    public static final RoleDelegate ENCODER = new RoleDelegate(new EncoderConfig(new HashMap(), new HashMap(), null, true), 0);

    public static Object parse(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                // LinkedHashMap keeps the members in input order; when a name repeats, the later
                // value replaces the earlier one.
                Map object = new LinkedHashMap();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, parse(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                List array = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(parse(reader));
                }
                reader.endArray();
                return array;
            }
            case NUMBER: {
                // nextString gives the number's text. Long is tried first, so "42" becomes Long
                // 42, while "4.5", "1e3" or a whole number too large for a long fails Long.valueOf
                // and becomes a Double.
                String number = reader.nextString();
                try {
                    return Long.valueOf(number);
                } catch (NumberFormatException notWhole) {
                    return Double.valueOf(number);
                }
            }
            case BOOLEAN:
                return Boolean.valueOf(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return null;
            // Any other token is read as a string; JsonReader's nextString throws when the token
            // is not a string or a number.
            default:
                return reader.nextString();
        }
    }
}
