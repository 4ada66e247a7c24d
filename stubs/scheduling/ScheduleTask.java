package scheduling;

import transport.EventPayload;
import transport.TransportContext;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// stores one encoded event for its backend.
public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final EventPayload event;
    public final int kind;

    public ScheduleTask(EventScheduler scheduler, TransportContext context, EventPayload event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.store.persist(context, event);
    }
}
