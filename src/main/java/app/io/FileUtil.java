/*
 * Writes fonts to temporary files. getTempFile claims a new, uniquely named empty file in the
 * cache folder, and copyStreamToFile or copyResourceToFile then fills it. Failures come back as
 * null or false rather than as exceptions, and closeQuietly closes streams while ignoring errors
 * on close.
 */
package app.io;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Temporary files for loading fonts from streams and resources. */
public final class FileUtil {

    private FileUtil() {
    }

    /** A new file name in the cache folder, or null when none could be had. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process id and thread id in the prefix keep names from different processes and
        // threads apart.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // createNewFile returns false when the name already exists, so suffixes 0 to 99 are tried
        // in turn, and null is returned only after all hundred fail.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // the next name is tried
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        // The file is opened to overwrite, not append. try-with-resources closes the output, while
        // the input stream is left for the caller to close.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // On false the file is not deleted and may hold only part of the data.
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream stream = null;
        try {
            // The finally block closes the stream and copes with a null stream when opening the
            // resource throws.
            stream = resources.openRawResource(resourceId);
            return copyStreamToFile(file, stream);
        } finally {
            closeQuietly(stream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
