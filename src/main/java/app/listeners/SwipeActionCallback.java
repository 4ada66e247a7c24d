/*
 * Base ItemTouchHelper callback for swipe and drag on RecyclerView rows. During a swipe,
 * onChildDraw paints a tinted background and an edit or delete icon on the side the row is moving
 * toward. While a row is active it raises the row above every sibling and saves the old elevation
 * in a view tag, which clearView restores when the gesture ends. computeScrollAmount gives the
 * auto-scroll step for a drag past the list edge, using the two shared interpolators and a
 * per-frame maximum loaded once from resources.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.seltavik.ld.lang.punjabi.R;
import interpolators.InterpolatorFactory;
import ui.DrawableUtils;
import qd.MediaUtils;
import views.ViewCompatCache;
import views.ViewElevationUtils;

import java.util.WeakHashMap;

public abstract class SwipeActionCallback extends ItemTouchHelper.Callback {
    /**
     * Shapes the scroll step by how long the drag has been outside the list, as used in
     * computeScrollAmount.
     */
    public static final InterpolatorFactory dragScrollInterpolator =
            new InterpolatorFactory(1);
    /**
     * Shapes the scroll step by how far the dragged view reaches past the edge, relative to its
     * size.
     */
    public static final InterpolatorFactory dragViewScrollCapInterpolator =
            new InterpolatorFactory(2);
    public final Context context;
    /**
     * One Paint is reused for every background and icon draw, with its colour reset before each
     * swipe side is painted.
     */
    public final Paint paint;
    /**
     * -1 means not loaded yet; computeScrollAmount replaces it with the resource value on first
     * use and keeps it.
     */
    public int maxScrollPerFrame;

    public SwipeActionCallback(FragmentActivity context) {
        this.maxScrollPerFrame = -1;
        this.paint = new Paint();
        ColorDrawable background = new ColorDrawable();
        int backgroundColor = Color.parseColor("#b80f0a");
        int confirmBackgroundColor = Color.parseColor("#388E3C");
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        new Paint().setXfermode(xfermode);
        this.context = context;
        Drawable iconDrawable =
                DrawableUtils.getDrawable(context, R.drawable.delete);
        Drawable addDrawable =
                DrawableUtils.getDrawable(context, R.drawable.edit);
        iconDrawable.getIntrinsicWidth();
        iconDrawable.getIntrinsicHeight();
        addDrawable.getIntrinsicHeight();
        addDrawable.getIntrinsicWidth();
    }

    /**
     * Undoes what onChildDraw applied: the saved elevation is restored only if the tag holds a
     * Float. The tag is then cleared so the next gesture captures a fresh value, and both
     * translations go back to 0.
     */
    public static void clearView(RecyclerView.ViewHolder viewHolder) {
        int fid = R.id.item_touch_helper_previous_elevation;
        View view = viewHolder.itemView;
        Object tag = view.getTag(fid);
        if (tag instanceof Float) {
            float elevation = (float) tag;
            WeakHashMap weakHashMap =
                    ViewCompatCache.elevationMap;
            ViewElevationUtils.setElevation(view, elevation);
        }
        view.setTag(fid, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size, so the drawable needs
     * a positive intrinsic width and height for createBitmap to accept them.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = DrawableUtils.getDrawable(context, drawableId);
        Drawable drawable2 = drawable;
        // On API 21 and below the drawable is wrapped and mutated first, so changes made for this
        // bitmap do not reach other users of the same drawable state.
        if (Build.VERSION.SDK_INT <= 21) {
            Drawable wrappedDrawable = MediaUtils.wrapDrawable(drawable);
            drawable2 = wrappedDrawable.mutate();
        }
        Bitmap bitmap =
                Bitmap.createBitmap(
                        drawable2.getIntrinsicWidth(),
                        drawable2.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
        Canvas canvas = new Canvas(bitmap);
        drawable2.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable2.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a signed pixel step for scrolling while an item is dragged past the edge. The step
     * is the per-frame maximum, scaled first by the cap interpolator of distance/maxScroll (capped
     * at 1) and then by the scroll interpolator of time ratio.
     */
    public final int computeScrollAmount(
            RecyclerView recyclerView,
            int maxScroll,
            int distance,
            long duration
    ) {
        int maxScrollValue = this.maxScrollPerFrame;
        int defaultMaxScroll = -1;
        if (maxScrollValue == -1) {
            this.maxScrollPerFrame =
                    recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }

        int maxPerFrame = this.maxScrollPerFrame;
        int absDistance = Math.abs(distance);
        int sign = (int) Math.signum((double) distance);
        float viewRatio = Math.min(1.0F, absDistance * 1.0F / (float) maxScroll);
        float interpolatedSpeed =
                (float) ((int) (dragViewScrollCapInterpolator.getInterpolation(viewRatio) * (sign * maxPerFrame)));
        float scrollRatio = 1.0F;
        // The time ratio grows from 0 to 1 over the first 2000 ms and stays 1 after that. For
        // example, 500 ms gives 0.25 and 3000 ms gives 1.0.
        if (duration <= 2000L) {
            scrollRatio = (float) duration / 2000.0F;
        }

        float adjustedSpeed =
                dragScrollInterpolator.getInterpolation(scrollRatio) * interpolatedSpeed;
        float finalScroll = adjustedSpeed;
        int roundedScroll = (int) finalScroll;
        // A step that rounds to 0 becomes 1 for a positive distance and -1 otherwise, a zero
        // distance included, so a drag past the edge always moves the list at least one pixel.
        return roundedScroll == 0
                ? (distance > 0 ? 1 : defaultMaxScroll)
                : roundedScroll;
    }
    public final void onChildDraw(
            Canvas canvas,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        float left, top, right, bottom;
        // Action state 1 is ItemTouchHelper's swipe state; drags skip the painting and only get
        // the elevation and translation handling below.
        if (actionState == 1) {
            View itemView = viewHolder.itemView;
            float itemHeight = (float) itemView.getBottom() - itemView.getTop();
            // The icon is a square one third of the row height, inset by that same third. For
            // example, a 90 px row gives padding 30 and a 30×30 icon from 30 to 60 px in from the
            // swiped edge.
            float padding = itemHeight / 3.0F;

            Context context = this.context;
            Paint paint = this.paint;
            if (dX > 0.0F) {
                paint.setColor(Color.parseColor("#A3CFA4"));
                // The right-swipe background runs from the row's left edge to dX in canvas
                // coordinates, covering the gap the row leaves as it slides right.
                RectF background = new RectF(
                        (float) itemView.getLeft(),
                        (float) itemView.getTop(),
                        dX,
                        (float) itemView.getBottom()
                );
                canvas.drawRect(background, paint);

                // Draw edit icon
                Bitmap icon = drawableToBitmap(context, R.drawable.edit);
                left = (float) itemView.getLeft() + padding;
                top = (float) itemView.getTop() + padding;
                right = 2.0F * padding + (float) itemView.getLeft();
                bottom = (float) itemView.getBottom() - padding;

                RectF iconRect = new RectF(left, top, right, bottom);
                canvas.drawBitmap(icon, null, iconRect, paint);
            } else if (dX < 0.0F) {
                paint.setColor(Color.parseColor("#ECABAB"));

                // For a left swipe dX is negative, so right + dX is where the revealed strip
                // starts and the background fills up to the row's right edge.
                RectF background = new RectF(
                        (float) itemView.getRight() + dX,
                        (float) itemView.getTop(),
                        (float) itemView.getRight(),
                        (float) itemView.getBottom()
                );
                canvas.drawRect(background, paint);

                // Draw delete icon
                Bitmap icon = drawableToBitmap(context, R.drawable.delete);
                left = (float) itemView.getRight() - 2.0F * padding;
                top = (float) itemView.getTop() + padding;
                right = (float) itemView.getRight() - padding;
                bottom = (float) itemView.getBottom() - padding;

                RectF iconRect = new RectF(left, top, right, bottom);
                canvas.drawBitmap(icon, null, iconRect, paint);
            }
        }

        View itemView = viewHolder.itemView;
        // The elevation is raised only once per gesture: a non-null tag means the old value is
        // already saved, so later frames leave it alone.
        if (isCurrentlyActive) {
            int fid = R.id.item_touch_helper_previous_elevation;
            Object tag = itemView.getTag(fid);
            if (tag == null) {
                WeakHashMap weakHashMap =
                        ViewCompatCache.elevationMap;
                Float prevElevation = ViewElevationUtils.getElevation(itemView);
                float maxElevation = 0.0F;

                // Scans every other child for the highest elevation. For example, siblings at 2
                // and 4 put the active row at 5, so it draws above all of them.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != itemView) {
                        WeakHashMap map2 =
                                ViewCompatCache.elevationMap;
                        float childElevation = ViewElevationUtils.getElevation(child);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }

                ViewElevationUtils.setElevation(itemView, maxElevation + 1.0F);
                // The pre-drag elevation is stored in the tag so that clearView can put it back
                // when the gesture ends.
                itemView.setTag(fid, prevElevation);
            }
        }
        // Translation is applied on every call, whether or not anything was painted, so the row
        // follows the finger in both axes.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }
}
