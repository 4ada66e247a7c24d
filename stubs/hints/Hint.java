package hints;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

// Stand-in for a hint of the tooltip library: a dimmed layer over the activity with a frame
// round the target view and the text beside it. A tap takes the hint away and is handed to the
// listener: with the target when the tap was on it, otherwise with the layer.
public final class Hint {
    private final HintBuilder builder;
    private final String text;
    private final int position;
    private final View target;
    private final HintCallback listener;
    private Layer layer;

    Hint(HintBuilder builder, String text, int position, View target, HintCallback listener) {
        this.builder = builder;
        this.text = text;
        this.position = position;
        this.target = target;
        this.listener = listener;
    }

    public void show() {
        if (layer != null) {
            return;
        }
        if (builder.shown != null) {
            builder.shown.dismiss();
        }
        builder.shown = this;
        builder.started = true;
        ViewGroup root = (ViewGroup) builder.activity.getWindow().getDecorView();
        layer = new Layer(builder.activity);
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (layer != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer = null;
        }
        if (builder.shown == this) {
            builder.shown = null;
        }
    }

    /** The target's bounds in the layer, or an empty rectangle without a target. */
    private Rect targetBounds() {
        Rect bounds = new Rect();
        if (target != null && layer != null) {
            int[] targetAt = new int[2];
            int[] layerAt = new int[2];
            target.getLocationInWindow(targetAt);
            layer.getLocationInWindow(layerAt);
            int left = targetAt[0] - layerAt[0];
            int top = targetAt[1] - layerAt[1];
            bounds.set(left, top, left + target.getWidth(), top + target.getHeight());
        }
        return bounds;
    }

    private final class Layer extends FrameLayout {
        private final Paint frame = new Paint();
        private final TextView message;

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(Color.argb(160, 0, 0, 0));
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(6.0f);
            frame.setColor(Color.YELLOW);
            message = new TextView(context);
            message.setText(text);
            message.setTextColor(Color.BLACK);
            message.setBackgroundColor(Color.WHITE);
            message.setTextSize(18.0f);
            message.setPadding(24, 16, 24, 16);
            addView(message, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            Rect bounds = targetBounds();
            int y = position == HintBuilder.POSITION_ABOVE ? bounds.top - message.getHeight() : bounds.bottom;
            y = Math.max(0, Math.min(y, getHeight() - message.getHeight()));
            message.setY(y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Rect bounds = targetBounds();
            if (!bounds.isEmpty()) {
                canvas.drawRect(bounds, frame);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean onTarget = targetBounds().contains((int) event.getX(), (int) event.getY());
                dismiss();
                if (listener != null) {
                    listener.onClick(onTarget ? target : this);
                }
            }
            return true;
        }
    }
}
