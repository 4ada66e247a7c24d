package a1;

import android.view.View;

// Stand-in for AndroidX core's OnApplyWindowInsetsListener under its shrunk name (a part of the
// library that the app's merged code implements): gives back the insets a view keeps.
public interface w_2 {
    j2_2 i(View view, j2_2 insets);
}
