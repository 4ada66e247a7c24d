package wakelock;

// Stand-in for Play services' counted wake lock. There is no power manager to hold here, so it
// counts its holders.
public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public int refCount;

    public WakeLockHolder(String tag) {
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            if (refCount > 0) {
                refCount--;
            }
        }
    }

    /** Lets go of the lock whatever the count. */
    public void resetLock() {
        synchronized (lock) {
            refCount = 0;
        }
    }
}
