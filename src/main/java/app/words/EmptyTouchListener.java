package app.words;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Claims every touch event that is offered to it.
public final class EmptyTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // TurboPlayActivity keeps one instance and removes it when playback resets or stops.
        return true;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
