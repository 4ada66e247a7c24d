package k1;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

// Stand-in for Jetpack DataStore's single-process store (renamed; not used here): its file, its
// state (g) and the files of the stores now open (j, guarded by k).
public final class k0_2 {
    public static final Object k = new Object();
    public static final Set j = new HashSet();
    public final State g = new State();
    private final File file;

    public k0_2(File file) {
        this.file = file;
    }

    public File d() {
        return file;
    }

    /** The store's current state. */
    public static final class State {
        public Object value;

        public void e(Object state) {
            this.value = state;
        }
    }
}
