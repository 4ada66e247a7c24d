/*
 * Runs submitted tasks one at a time, in submission order, on whichever calling thread wins
 * ownership of the queue. execute enqueues a task and then drains the queue. runningThread records
 * the owning thread, which lets checkOnContext assert that its caller is inside a drain. An
 * exception from a task goes to the uncaught handler, and the loop carries on.
 */
package rpc.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.core2.DelayedTask;

import mc.PlayerControls;

import qd.MediaUtils;

import ta.ScheduledHandle;

public final class SerializingExecutor implements Executor {
    public final ConcurrentLinkedQueue taskQueue;
    public final AtomicReference runningThread;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public SerializingExecutor(PlayerControls c) {
        this.taskQueue = new ConcurrentLinkedQueue();
        this.runningThread = new AtomicReference();
        this.uncaughtHandler = c;
    }

    /**
     * After releasing ownership, the method loops again while the queue is non-empty, so a task
     * added by another thread just as the owner finishes is not left behind.
     */
    public final void drainQueue() {
        boolean success;
        AtomicReference atomicReference = this.runningThread;
        do {
            Thread t = Thread.currentThread();
            // Retry only while no other thread owns the queue.
            do {
                success = atomicReference.compareAndSet(null, t);
            } while (!success && atomicReference.get() == null);
            // Another thread owns the queue and will run the task just added, so this caller
            // returns without waiting for it.
            if (!success) {
                return;
            }
            while (true) {
                try {
                    ConcurrentLinkedQueue q = this.taskQueue;
                    Runnable poll = (Runnable) q.poll();
                    if (poll == null) {
                        break;
                    }
                    try {
                        poll.run();
                    } catch (Throwable th) {
                        this.uncaughtHandler.uncaughtException(Thread.currentThread(), th);
                    }
                } catch (Throwable th) {
                    // If the handler itself throws, ownership is released before rethrowing, so
                    // later execute calls can still drain the queue.
                    atomicReference.set(null);
                    throw th;
                }
            }
            atomicReference.set(null);
        } while (!this.taskQueue.isEmpty());
    }

    public final void enqueue(Runnable runnable) {
        ConcurrentLinkedQueue q = this.taskQueue;
        MediaUtils.checkNotNull(runnable, "runnable is null");
        q.add(runnable);
    }

    /**
     * Wraps the continuation in a TaskWrapper and schedules a DelayedTask that refers to this
     * executor on the given scheduler. The returned handle pairs the wrapper with the
     * ScheduledFuture.
     */
    public final ScheduledHandle schedule(Runnable continuation, long delay, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        TaskWrapper task = new TaskWrapper(continuation);
        Runnable cont = continuation;
        Runnable callable = new DelayedTask(this, task, cont, 22);
        ScheduledFuture schedule = scheduledExecutorService.schedule(callable, delay, timeUnit);
        return new ScheduledHandle(task, schedule, 0);
    }

    @Override
    public final void execute(Runnable runnable) {
        enqueue(runnable);
        drainQueue();
    }

    public final void checkOnContext() {
        Thread t1 = Thread.currentThread();
        Object t2 = this.runningThread.get();
        boolean state = t1 == t2;
        MediaUtils.checkState(state, "Not called from the SynchronizationContext");
    }
}
