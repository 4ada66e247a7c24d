/*
 * Each call to next returns the supplier's next InputStream.
 */
package streams;

import java.io.InputStream;

/**
 * Hands out streams one at a time.
 */
public interface StreamSupplier {
    InputStream next();
}
