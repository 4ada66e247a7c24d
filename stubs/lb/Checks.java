package lb;

import java.util.Objects;

// Stand-in for the null check of the dependency injection that Firebase Performance uses
// (renamed; not served here): a provided object must not be null.
public final class Checks {
    public static Object requireNonNull(Object value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
