package app.quiz;

import android.content.Intent;

// Stand-in for AndroidX JobIntentService's queued work item: its intent, and the call that marks
// it done.
public interface QueuedAction {
    Intent getIntent();

    void complete();
}
