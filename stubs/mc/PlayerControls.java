package mc;

// Stand-in for gRPC's handler of exceptions thrown by serialized tasks (renamed; gRPC is not used
// here): it logs them and lets the next task run.
public final class PlayerControls implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        java.util.logging.Logger.getLogger("SynchronizationContext").log(java.util.logging.Level.SEVERE, "Uncaught exception in the SynchronizationContext", throwable);
    }
}
