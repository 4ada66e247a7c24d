/*
 * Static helpers that share no state: a ContextCompat drawable lookup, null-safe equality, HTTP
 * calls to the app's servers, and a tagged-field Parcel writer. A request goes through serverUrl,
 * then request, then readBody or readAll. Each field writer emits an int header and then the
 * value. Variable-length values get a placeholder size that finishVariableData fills in later, so
 * every beginVariableData or beginObjectHeader needs its finish call, innermost first.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Shared helpers: drawables from resources, the tagged-field parcel writer that rpc.core.ParcelReader
 * reads back, null-safe equality, and the HTTP requests to the app's servers.
 */
public final class DrawableUtils {

    /**
     * The servers' base address, e.g. "http://127.0.0.1:8080". When set, every request keeps its
     * path and query but goes to this address instead of the one the code names.
     */
    public static final String SERVER_PROPERTY = "app.server";

    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls, or the same object, are equal through ==; a null first argument with a
        // non-null second gives false without calling equals, and otherwise a's equals decides.
        return a == b || (a != null && a.equals(b));
    }

    /** The url unchanged, or its path and query on the address of the app.server setting. */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        return server.endsWith("/") ? server.substring(0, server.length() - 1) + rest : server + rest;
    }

    public static HttpURLConnection request(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection;
    }

    /** The whole response body as UTF-8 text; the connection is closed afterwards. */
    public static String readBody(HttpURLConnection connection) throws IOException {
        // disconnect sits in the finally, so the connection is released even when opening or
        // reading the stream throws.
        try (InputStream in = connection.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Copies in chunks of up to 8192 bytes until read returns -1; the stream is left open, so
     * closing it stays with the caller.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // Each field is an int header (size << 16 | id, or 0xFFFF << 16 | id followed by an int size
    // for variable-length values) and then its value.

    public static int beginObjectHeader(int headerId, Parcel parcel) {
        // Returns the position just after the header; the caller writes the object's fields and
        // then passes that position to finishObjectHeader, which fills in their total length.
        return beginVariableData(parcel, headerId);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishVariableData(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // A fixed-size field fits the short header: with id 3 the int is 4 << 16 | 3 = 0x00040003,
        // followed by 0 or 1.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value) {
        if (value != null) {
            writeInt(parcel, id, value);
        }
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value != null) {
            writeLong(parcel, id, value);
        }
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value) {
        if (value != null) {
            writeHeader(parcel, id, 8);
            parcel.writeDouble(value);
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            // With writeNull the field appears with size 0 and no value; without it nothing is
            // written.
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeByteArray(value);
        finishVariableData(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }

    /** The list as Parcel.writeTypedList writes it, which ParcelReader.createTypedList reads. */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeTypedList(list);
        finishVariableData(parcel, start);
    }

    private static void writeNullField(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more gets an int of its own, since 0xFFFF in the top half marks the
        // long form; the id is ORed into the low 16 bits and must fit there.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    private static int beginVariableData(Parcel parcel, int id) {
        // The size is not known yet: a 0 placeholder is written, and the returned position, just
        // past it, lets finishVariableData find it again.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Fills in the placeholder four bytes before start: with start 108 and end 140 it writes
        // 32 at 104, then returns to end so later writes append after the value.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
