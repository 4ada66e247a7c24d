package u5;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Google Mobile Ads' AdRequest builder data under its shrunk name: the extras of the
// network adapters (b) and the test devices (d).
public final class e2_2 {
    public final Bundle b = new Bundle();
    public final Set d = new HashSet();
}
