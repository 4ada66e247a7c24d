/*
 * Crops a bitmap to its centred square, then paints that square through a shader into a circle on
 * a new bitmap of the same side, so only the circular area is drawn.
 */
package app.words;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class CircleCropper {
    /**
     * Example: a 400x300 input gives squareSize 300 and offsets (400-300)/2 = 50 and 0, so a
     * 300x300 centre crop. When the crop is a separate bitmap, the caller's bitmap is recycled and
     * must not be used afterwards. A failed crop returns null.
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        // Get the smallest dimension of the bitmap
        int squareSize = Math.min(bitmap.getWidth(), bitmap.getHeight());

        // Create a new bitmap with the smallest dimension as both width and height
        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - squareSize) / 2,
                (bitmap.getHeight() - squareSize) / 2, squareSize, squareSize);
        if (squaredBitmap != null) {
            if (squaredBitmap != bitmap) {
                bitmap.recycle();
            }
            // Create a circular bitmap
            Bitmap circularBitmap = Bitmap.createBitmap(squareSize, squareSize, bitmap.getConfig());
            if (circularBitmap != null) {
                Canvas canvas = new Canvas(circularBitmap);
                Paint paint = new Paint();
                BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                paint.setAntiAlias(true);

                // Half the side is both centre and radius, so the circle touches all four edges.
                // For a side of 300 that is centre (150,150) and radius 150, and it never reaches
                // outside the shader's source.
                float radius = squareSize / 2f;
                canvas.drawCircle(radius, radius, radius, paint);
                // The squared copy is only needed by the shader during drawCircle, so it is
                // recycled once drawing is done.
                squaredBitmap.recycle();
            }
            return circularBitmap;
        } else {
            return null;
        }
    }
}
