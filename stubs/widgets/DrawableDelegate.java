package widgets;

import android.graphics.drawable.Drawable;

// Stand-in for the part of a Material button that takes the drawable shown as its icon.
public interface DrawableDelegate {
    void setIconDrawable(Drawable drawable);
}
