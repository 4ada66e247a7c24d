package app.quiz;

import android.content.Intent;

import java.util.ArrayList;

// Stand-in for AndroidX JobIntentService's queue of work: items come from itemSource when it is
// set, otherwise from pendingItems; each intent is handled in turn, and the queue is told when
// the processing ends.
public abstract class ActionQueue {
    public ItemSource itemSource;
    public final ArrayList pendingItems = new ArrayList();
    public boolean processing;

    public abstract void handleIntent(Intent intent);

    public void onProcessingFinished() {
        processing = false;
    }
}
