package app.quiz;

// Stand-in for AndroidX JobIntentService's source of queued work: the next item, or null when
// none is left.
public interface ItemSource {
    QueuedAction nextItem();
}
