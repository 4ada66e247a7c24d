package p;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

// Stand-in for CardView's rounded rectangle background (package-private in
// androidx.cardview.widget), as app.words.WordDatabase's card padding update uses it: its corner
// radius, its shadow padding, whether that padding is inset and whether the corner is inset too.
public class a_2 extends Drawable {
    /** The corner radius. */
    public float a;
    /** The shadow padding: the card's maximum elevation. */
    public float e;
    /** Whether the padding is inset from the bounds (the card's compat padding). */
    public boolean f;
    /** Whether the inset makes room for the corner too (the card's corner overlap prevention). */
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();

    public a_2(int color, float radius) {
        paint.setColor(color);
        a = radius;
    }

    /** Places the rectangle in bounds (its own bounds when null), less the padding when inset. */
    public void c(Rect bounds) {
        // Writing a, e, f or g directly does not move the shape: c must be called afterwards, and
        // nothing here redraws. CardView's own drawable re-places its shape and invalidates itself
        // inside its radius and padding setters.
        Rect area = new Rect(bounds == null ? getBounds() : bounds);
        if (f) {
            float corner = g ? (float) ((1.0D - b_2.a) * a) : 0.0f;
            area.inset((int) Math.ceil(e + corner), (int) Math.ceil(b_2.a(e, a, g)));
        }
        shape.set(area);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        c(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(shape, a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
