/*
 * Streams each zip entry into a file under the destination folder and creates folders as needed.
 * The input is consumed and closed, so an instance can extract only once. Existing files at an
 * entry's path are overwritten.
 */
package extraction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a language package zip (the stream of zipName) into destinationDir, keeping the
 * package's own folder. Entries that would land outside destinationDir are skipped.
 */
public final class LanguageLoadParams {
    public final InputStream input;
    public final String destinationDir;
    public final String zipName;

    public LanguageLoadParams(InputStream input, String destinationDir, String zipName) {
        this.input = input;
        this.destinationDir = destinationDir;
        this.zipName = zipName;
    }

    public final void extract() throws IOException {
        File root = new File(destinationDir);
        // The trailing separator stops a sibling such as "/d/pkg2" from passing the prefix check
        // meant for "/d/pkg".
        String rootPath = root.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        // Closing the zip stream also closes input.
        try (ZipInputStream zip = new ZipInputStream(input)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(root, entry.getName());
                // The canonical path resolves ".." and links. With root "/d/pkg", an entry
                // "../x.txt" resolves to "/d/x.txt", fails the check and is skipped.
                if (!file.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are created because an entry can arrive before, or without, its own
                // directory entry.
                file.getParentFile().mkdirs();
                try (FileOutputStream output = new FileOutputStream(file)) {
                    // read returns -1 at the end of the current entry, which ends this loop. The
                    // outer loop then moves to the next entry.
                    for (int length = zip.read(buffer); length > 0; length = zip.read(buffer)) {
                        output.write(buffer, 0, length);
                    }
                }
            }
        }
    }
}
