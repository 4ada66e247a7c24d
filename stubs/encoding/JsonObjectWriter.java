package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

// Stand-in for the writer of Firebase's JSON data encoder (renamed; not served here): writes
// strings, numbers, booleans, maps (as objects) and collections or arrays (as arrays); a map's null
// values are left out when ignoreNulls is set. The app registers no encoder of its own types, so
// a value of any other type has no encoder and is refused.
public final class JsonObjectWriter {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonObjectWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonObjectWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Object item = ((Map.Entry) entry).getValue();
                if (item != null || !ignoreNulls) {
                    jsonWriter.name(String.valueOf(((Map.Entry) entry).getKey()));
                    add(item);
                }
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection || value instanceof Object[]) {
            jsonWriter.beginArray();
            for (Object item : value instanceof Collection ? ((Collection) value).toArray() : (Object[]) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else {
            throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    /** Ends the writing; the writer underneath stays open. */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
