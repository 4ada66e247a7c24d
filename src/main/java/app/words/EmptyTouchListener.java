package app.words;

import android.view.MotionEvent;

import androidx.recyclerview.widget.z0_2;

// Claims every touch event that is offered to it.
public final class EmptyTouchListener implements z0_2 {

    @Override
    public final void b(MotionEvent motionEvent) {
    }

    @Override
    public final boolean c(MotionEvent motionEvent) {
        // TurboPlayActivity keeps one instance and passes it to d0 when playback resets or stops.
        return true;
    }

    @Override
    public final void e(boolean z) {
    }
}
