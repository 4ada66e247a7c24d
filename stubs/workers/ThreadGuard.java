package workers;

// Stand-in for a Google Mobile Ads task that notes the thread it runs on before running.
public final class ThreadGuard {
    private final Runnable work;
    public Thread thread;

    public ThreadGuard(Runnable work) {
        this.work = work;
    }

    public static void zzc(ThreadGuard guard, Thread thread) {
        guard.thread = thread;
    }

    public void zza() {
        work.run();
    }
}
