/*
 * Turns pinch gestures into zoom on a TouchImageView. It clamps the cumulative scale between the
 * view's min and max, applies the matching incremental factor to the view's matrix, turns paging
 * on only at scale 1, and then asks the view to fix its translation.
 */
package app.listeners;

import android.view.ScaleGestureDetector;

import com.seltavik.ld.lang.activity.TouchImageView;

/**
 * Pinch-zoom scale gesture listener for TouchImageView.
 */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final TouchImageView view;

    public ZoomScaleListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // The view's touchMode is set to 2 when a pinch starts; returning true lets the detector
        // continue with this gesture.
        view.touchMode = 2;
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float origScale = view.saveScale;
        float newScale = scaleFactor * origScale;

        // clamp the scale and shrink the applied factor to match
        if (newScale > view.maxScale) {
            newScale = view.maxScale;
            // With saveScale 2, gesture factor 1.5 and maxScale 2.5, the target 3 is capped at 2.5
            // and the applied factor becomes 2.5 / 2 = 1.25.
            scaleFactor = newScale / origScale;
        } else if (newScale < view.minScale) {
            newScale = view.minScale;
            scaleFactor = newScale / origScale;
        }

        view.saveScale = newScale;

        // If the scaled image does not exceed the view in at least one dimension, scaling pivots
        // on the view centre; otherwise it pivots on the pinch focus point.
        if (view.origWidth * newScale <= view.viewWidth || view.origHeight * newScale <= view.viewHeight) {
            view.matrix.postScale(
                    scaleFactor,
                    scaleFactor,
                    (float) (view.viewWidth / 2),
                    (float) (view.viewHeight / 2)
            );
        } else {
            view.matrix.postScale(
                    scaleFactor,
                    scaleFactor,
                    detector.getFocusX(),
                    detector.getFocusY()
            );
        }

        // Paging is enabled only when the stored scale is exactly 1.0, compared as a float.
        if (view.saveScale == 1.0f) {
            view.pager.setPagingEnabled(true);
        } else {
            view.pager.setPagingEnabled(false);
        }

        System.out.println("Save scale " + view.saveScale);
        // Translation is corrected after the matrix changes, since scaling about a point can shift
        // the image.
        view.fixTranslation();
        return true;
    }
}
