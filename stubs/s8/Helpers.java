package s8;

import w5.ToStringHelper;

// Stand-in for Guava's MoreObjects (renamed; Guava is not used here).
public final class Helpers {
    public static ToStringHelper toStringHelper(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }
}
