/*
 * Holds one int, count, under a mode and uses it in two ways. It is a score that the bonus and
 * penalty methods change and getCount returns, and it is the frame limit when Crashlytics trims a
 * stack trace. In mode 3 getTrimmedStackTrace keeps the first and last frames up to count; in any
 * other mode it collapses repeated frame cycles to at most count copies. The no-argument and
 * Object constructors give mode 6 with count 0.
 */
package app.words;

import android.content.Context;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.HashMap;

import provider.IntProvider;

public final class StackTraceFilter implements IntProvider, StackTraceTrimmingStrategy {
    public int mode;
    public int count;

    public StackTraceFilter(int mode) {
        this.mode = mode;
        this.count = 0;
    }

    /**
     * The flag argument is not used, and mode is fixed at 2.
     */
    public StackTraceFilter(int count, int flag) {
        this.mode = 2;
        this.count = count;
    }

    /**
     * The flag argument is not used.
     */
    public StackTraceFilter(int count, int mode, int flag) {
        this.mode = mode;
        this.count = count;
    }

    /**
     * The owner argument is not used.
     */
    public StackTraceFilter(Object owner) {
        this();
    }

    public final void addBonus(int points) {
        // Any nonzero points adds a flat 50, so addBonus(1) and addBonus(-7) both add 50.
        this.count += points != 0 ? 50 : 0;
    }

    public final void addLevelBonus(int level) {
        int bonus = 0;

        if (level == 1) {
            bonus = 100;
        } else if (level == 2) {
            bonus = 75;
        } else if (level == 3) {
            bonus = 50;
        }

        // Levels other than 1, 2 and 3 add nothing.
        this.count += bonus;
    }

    @Override
    public final int getCount(Context context, String name) {
        return this.count;
    }

    @Override
    public final int getDefaultCount(Context context, String name, boolean premium) {
        return 0;
    }

    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        switch (this.mode) {
            case 3: {
                // Keeps the first and the last frames up to count in total.
                StackTraceElement[] trimmedStack = stackTrace;
                int maxSize = this.count;
                if (stackTrace.length > maxSize) {
                    // For 10 frames and count 5, backHalf is 2 and frontHalf is 3, which keeps
                    // frames 0, 1, 2, 8 and 9; with count 0 the result is empty.
                    int backHalf = maxSize / 2;
                    int frontHalf = maxSize - backHalf;
                    trimmedStack = new StackTraceElement[maxSize];
                    System.arraycopy(stackTrace, 0, trimmedStack, 0, frontHalf);
                    System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmedStack, frontHalf, backHalf);
                }
                return trimmedStack;
            }
            default: {
                // Collapses repeated frame sequences, keeping at most count repetitions.
                int nMax = this.count;
                // Maps each frame to the last index at which it was examined.
                HashMap<StackTraceElement, Integer> visited = new HashMap<>();
                StackTraceElement[] filteredStack = new StackTraceElement[stackTrace.length];
                int filteredIndex = 0;
                int nDups = 1;

                for (int i = 0; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];
                    Integer index = visited.get(element);
                    boolean duplicate = false;
                    int next = i;

                    if (index != null) {
                        int prevIndex = index;
                        // A frame seen before marks a candidate cycle from its earlier index. It
                        // counts as a repeat only if the next cycleLen frames fit in the array and
                        // equal the previous cycleLen frames.
                        int cycleLen = i - prevIndex;
                        if (i + cycleLen <= stackTrace.length) {
                            duplicate = true;
                            for (int j = 0; j < cycleLen; j++) {
                                if (!stackTrace[prevIndex + j].equals(stackTrace[i + j])) {
                                    duplicate = false;
                                    break;
                                }
                            }
                        }
                    }

                    if (duplicate) {
                        int amountToSkip = i - index;
                        // nDups counts the copies of the current cycle kept so far, and once it
                        // reaches count a repeat is skipped without copying. For A B A B A B C
                        // with count 2, the third A B is dropped, giving A B A B C.
                        if (nDups < nMax) {
                            System.arraycopy(stackTrace, i, filteredStack, filteredIndex, amountToSkip);
                            filteredIndex += amountToSkip;
                            nDups++;
                        }
                        // The loop's i++ then lands just after the repeated block.
                        next = i + amountToSkip - 1;
                    } else {
                        filteredStack[filteredIndex++] = stackTrace[i];
                        // A non-repeating frame ends the run, so a later cycle starts counting
                        // from one again.
                        nDups = 1;
                    }

                    visited.put(element, i);
                    i = next;
                }

                StackTraceElement[] trimmedStack = new StackTraceElement[filteredIndex];
                System.arraycopy(filteredStack, 0, trimmedStack, 0, filteredIndex);
                // The original array is returned when nothing was removed.
                return filteredIndex < stackTrace.length ? trimmedStack : stackTrace;
            }
        }
    }

    public final int getNonNegativeCount() {
        switch (this.mode) {
            case 0: {
                // Only mode 0 clamps, and it writes the clamped 0 back into count.
                if (this.count < 0) {
                    this.count = 0;
                }
                return this.count;
            }
            default: {
                return this.count;
            }
        }
    }

    public final void reducePenalty() {
        int current = this.count;
        // Subtracts 20 but never goes below 0, so 30 becomes 10 and 15 becomes 0.
        this.count = current > 20 ? current - 20 : 0;
    }

    public StackTraceFilter() {
        // Mode 6 takes the cycle-collapsing branch, and with count 0 that branch keeps only the
        // first occurrence of each repeated cycle.
        this(6);
    }
}
