package hints;

import android.view.View;

// Stand-in for the tooltip library's listener: told of a tap while a hint is up, with the hint's
// target view when the tap was on it, and otherwise with the hint's own view.
public interface HintCallback {
    void onClick(View view);
}
