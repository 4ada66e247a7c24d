/*
 * Keeps one Matrix as the image transform. onMeasure sets the fitted, centred start while
 * unzoomed, ZoomScaleListener changes the scale, and onTouchEvent pans, with fixTranslation
 * keeping the content bounded after a pan. origWidth and origHeight hold values only after a
 * measure pass that had a drawable and an unzoomed image.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.listeners.ZoomScaleListener;

/**
 * The zoomable image of the full-screen viewer: a pinch scales it (through ZoomScaleListener)
 * between minScale and maxScale, a drag pans a zoomed image, and the image is never moved out of
 * the view. While zoomed, the pager that holds it does not turn pages.
 */
public class TouchImageView extends AppCompatImageView {
    // touchMode values: no gesture, one finger dragging, a pinch (set by ZoomScaleListener)
    private static final int NONE = 0;
    private static final int DRAG = 1;

    public final Matrix matrix = new Matrix();
    public int touchMode = NONE;
    /**
     * Zoom relative to the fitted size. 1 means unzoomed, and only then does onMeasure refit the
     * image.
     */
    public float saveScale = 1f;
    public float minScale = 1f;
    public float maxScale = 3f;
    /** Size of the image at scale 1, fitted into the view. */
    public float origWidth, origHeight;
    public int viewWidth, viewHeight;
    public CustomViewPager pager;

    /**
     * Receives every event before the drag handling, so a pinch updates the scale before the drag
     * code reads saveScale.
     */
    private final ScaleGestureDetector scaleDetector;
    /**
     * Last pointer position in view coordinates. Each move pans by the offset from it.
     */
    private final PointF last = new PointF();

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    // A side that fits in the view is not dragged along that axis.
                    float dx = origWidth * saveScale <= viewWidth ? 0 : event.getX() - last.x;
                    float dy = origHeight * saveScale <= viewHeight ? 0 : event.getY() - last.y;
                    // For example, origWidth 400 with saveScale 2 in a 600-wide view gives content
                    // 800 wide, so dx is taken from the finger. At saveScale 1 the content is 400
                    // wide and dx is 0.
                    matrix.postTranslate(dx, dy);
                    fixTranslation();
                    // Updated after every move, even when nothing panned, so the next offset is
                    // measured from here.
                    last.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting a second finger also ends the drag: moves don't pan again until the next
            // ACTION_DOWN sets DRAG.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                break;
            default:
                break;
        }
        setImageMatrix(matrix);
        invalidate();
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Moves the image back inside the view: a side smaller than the view stays within it, a side
     * larger than the view leaves no empty margin.
     */
    public void fixTranslation() {
        // Only the translation entries are corrected. The content size comes from saveScale, not
        // from the matrix's scale entries.
        float[] values = new float[9];
        matrix.getValues(values);
        float fixX = correction(values[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
        float fixY = correction(values[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    /**
     * Returns the shift that brings translation into [min, max]. For view 600 and content 800 the
     * range is [-200, 0], so -250 gives +50 and 30 gives -30. For content 400 the range is [0,
     * 200], so a smaller image may sit anywhere inside the view.
     */
    private static float correction(float translation, float viewSize, float contentSize) {
        float min = Math.min(0, viewSize - contentSize);
        float max = Math.max(0, viewSize - contentSize);
        if (translation < min) {
            return min - translation;
        }
        if (translation > max) {
            return max - translation;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        // While zoomed, a new measure pass leaves the matrix alone. A missing drawable or one
        // without an intrinsic size gives nothing to fit.
        if (saveScale != 1f || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Unzoomed, the image is fitted into the view and centred.
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        origWidth = scale * drawable.getIntrinsicWidth();
        origHeight = scale * drawable.getIntrinsicHeight();
        matrix.setScale(scale, scale);
        // For example, a 1080×1920 view and a 540×540 image give scale min(2, 3.56) = 2, a fitted
        // size of 1080×1080 and an offset of (0, 420).
        matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
        setImageMatrix(matrix);
    }
}
