package insets;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for a Material layout that pads its content by the window's bottom, left and right
// insets.
public class InsetPaddingView extends FrameLayout {
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public InsetPaddingView(Context context) {
        super(context);
    }

    public void updatePadding() {
        setPadding(leftInset, getPaddingTop(), rightInset, bottomInset);
    }
}
