package app.words;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.sync.DataListener;
import app.sync.ResultCallback;
import sync.SyncRegistry;

import rpc.MessageCodec;

import results.ResultHandler;
import values.ValueProvider;
import events.EventSource;
import events.EventSink;
import render.Renderer;
import observers.TaskObserver;
import binding.ViewBinder;
import state.StateListener;
import text.TextCharsets;
import messaging.MessengerState;

public class WordDatabase implements ViewModelProvider.Factory, DataListener, ResultCallback, ValueProvider, MessageCodec,
        EventSource, Renderer, ResultHandler, TaskObserver, SuccessContinuation, zzcbp, ViewBinder, EventSink,
        StateListener {

    public static WordDatabase sharedInstance;
    public static SQLiteDatabase database;
    public static WordDatabase cachedInstance;
    public static final WordDatabase DEFAULT = new WordDatabase(null, null);

    public WordDatabase(int[] values, ValueAnimator animator) {}

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
    public long currentTimeNanos()
    {
        // Resolution is one millisecond: 1 ms becomes 1,000,000 ns.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }
    // Percent-encodes every byte outside printable ASCII, and '%' itself, as %XX
    @Override
    public byte[] toBytes(Serializable value) {
        byte[] bytes = ((String) value).getBytes(TextCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            byte current = bytes[i];
            // Non-ASCII UTF-8 bytes are negative and get escaped; only 32..125 other than '%' pass
            // through.
            if (current >= 32 && current < 126 && current != 37) {
                continue;
            }
            // Worst case every remaining byte becomes three, e.g. "a\n" gives (2 - 1) * 3 + 1 = 4
            // bytes for "a%0A".
            byte[] escaped = new byte[(bytes.length - i) * 3 + i];
            if (i != 0) {
                System.arraycopy(bytes, 0, escaped, 0, i);
            }
            int length = i;
            for (; i < bytes.length; i++) {
                byte next = bytes[i];
                if (next < 32 || next >= 126 || next == 37) {
                    escaped[length] = 37;
                    // Bytes are signed, so the shift sign-extends and the mask keeps the high
                    // nibble: 0xC3 (-61) gives 12, 'C'.
                    escaped[length + 1] = HEX_DIGITS[next >> 4 & 0xf];
                    escaped[length + 2] = HEX_DIGITS[next & 0xf];
                    length += 3;
                } else {
                    escaped[length] = next;
                    length++;
                }
            }
            return Arrays.copyOf(escaped, length);
        }
        return bytes;
    }
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    @Override
    public Object fromBytes(byte[] encoded) {
        int index = 0;

        while(true) {
            if (index >= encoded.length) {
                // Every byte is printable ASCII here, so the hibyte-0 constructor maps each byte
                // to the same char.
                return new String(encoded, 0);
            }

            byte current = encoded[index];
            // && binds tighter than ||, so a '%' starts decoding only when two more bytes follow
            // it.
            if (current < 32 || current >= 126 || current == 37 && index + 2 < encoded.length) {
                // Decoding never lengthens the input, so this capacity always suffices.
                ByteBuffer buffer = ByteBuffer.allocate(encoded.length);

                int position = 0;
                while (position < encoded.length) {
                    if (encoded[position] == 37 && position + 2 < encoded.length) {
                        try {
                            buffer.put((byte) Integer.parseInt(new String(encoded, position + 1, 2, TextCharsets.US_ASCII), 16));
                            position += 3;
                            continue;
                        } catch (NumberFormatException ignored) {
                            // not a valid escape; the '%' is copied as is
                        }
                    }
                    buffer.put(encoded[position]);
                    position++;
                }

                return new String(buffer.array(), 0, buffer.position(), TextCharsets.UTF_8);
            }

            ++index;
        }
    }
    @Override
    public Task then(Object result) {
        Bundle extras = (Bundle) result;
        int status = MessengerState.status;
        // A bundle with a "google.messenger" key yields a null result; any other bundle, or null,
        // passes through.
        return Tasks.forResult(extras != null && extras.containsKey("google.messenger") ? null : extras);
    }
    @Override
    public Object zza() {
        List list = SyncRegistry.entries;
        return zzoj.zzc();
    }
    @Override
    public Object zza(Object iBinder) {
        return zzcag.zzb((IBinder)iBinder);
    }


        public void deleteFile(File path) {
        try {
            // A file already gone counts as deleted.
            if (!path.delete() && path.exists()) {
            throw new IOException("failed to delete ".concat(String.valueOf(path)));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public void clearDirectory(final File name) throws IOException {
        File[] files = name.listFiles();
        // listFiles returns null when the path is not a readable directory.
        if (files == null) {
            throw new IOException("not a readable directory: ".concat(String.valueOf(name)));
        }
        for (File match : files) {
            if (match.isDirectory()) {
                clearDirectory(match);
            }
            // Subdirectories are emptied first because File.delete fails on a non-empty directory;
            // the given directory itself is kept.
            if (!match.delete()) {
                throw new IOException("failed to delete ".concat(String.valueOf(match)));
            }
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable leaves as is; the return type lets callers write
        // "throw rethrow(...)".
        throw (T) thrown;
    }

    }
