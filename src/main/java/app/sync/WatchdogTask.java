/*
 * A scheduled check against a ConnectionManager whose behavior depends on kind. Kind 0 refreshes
 * the manager's idle state and, if it is inactive, logs the reason and disconnects. Every other
 * kind only logs a warning about long-queued tasks.
 */
package app.sync;

public final class WatchdogTask extends ScheduledTask {
    // 0: idle check that disconnects; any other value: queue delay warning
    public final int kind;
    public final ConnectionManager manager;

    public WatchdogTask(ConnectionManager manager, TaskHost host, int kind) {
        super(host);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The idle state is refreshed before it is queried, so the decision rests on
                // current data.
                this.manager.updateIdleState();
                if (this.manager.isInactive()) {
                    AppLogger logger = ((AppContainer) this.manager.context).logger;
                    // The logger is checked for initialization before use, matching how the
                    // container's fields are guarded elsewhere.
                    AppContainer.checkInitialized(logger);
                    logger.infoLog.log("Inactivity, disconnecting from the service");
                    // Returns right after disconnecting, and nothing more runs in this branch.
                    this.manager.disconnect();
                    return;
                }
                break;
            default:
                AppLogger logger = ((AppContainer) this.manager.context).logger;
                AppContainer.checkInitialized(logger);
                logger.warnLog.log("Tasks have been queued for a long time");
                break;
        }
    }
}
