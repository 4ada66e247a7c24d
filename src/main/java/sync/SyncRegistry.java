package sync;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered sync entries.
 */
public final class SyncRegistry {
    public static final List entries = new ArrayList();
}
