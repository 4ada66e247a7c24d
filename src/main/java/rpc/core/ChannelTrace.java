/*
 * A trace event holding a description, a severity, a nanosecond timestamp and two
 * ChallengeTimerScreen references, all in final fields. equals, hashCode and toString cover the
 * same five fields, so equal events always hash alike and can be used as set members or map keys.
 */
package rpc.core;

import java.util.Arrays;

import androidx.activity.result.c_2;

import qd.MediaUtils;

import s8.Helpers;

import w5.ToStringHelper;

public final class ChannelTrace {
    public final String description;
    public final ChannelTraceSeverity severity;
    public final long timestampNanos;
    public final ChallengeTimerScreen channelRef;
    public final ChallengeTimerScreen subchannelRef;

    public ChannelTrace(String description, ChannelTraceSeverity severity, long timestampNanos, ChallengeTimerScreen channelRef, ChallengeTimerScreen subchannelRef) {
        this.description = description;
        // Severity is the only argument given a null check; the other fields are stored as passed.
        MediaUtils.checkNotNull(severity, "severity");
        this.severity = severity;
        this.timestampNanos = timestampNanos;
        this.channelRef = channelRef;
        this.subchannelRef = subchannelRef;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isTrace = other instanceof ChannelTrace;
        if (!isTrace) {
            return false;
        } else {
            ChannelTrace that = (ChannelTrace) other;
            String thatDescription = that.description;
            boolean equal = c_2.r(this.description, thatDescription);
            // Fields are compared in declaration order, and the first mismatch falls through to
            // the single false return at the end.
            if (equal) {
                equal = c_2.r(this.severity, that.severity);
                if (equal) {
                    // The timestamp is a primitive, so it is compared with == instead of c_2.r.
                    boolean sameTime = this.timestampNanos == that.timestampNanos;
                    if (sameTime) {
                        equal = c_2.r(this.channelRef, that.channelRef);
                        if (equal) {
                            equal = c_2.r(this.subchannelRef, that.subchannelRef);
                            if (equal) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[5];
        values[0] = this.description;
        values[1] = this.severity;
        // The timestamp is boxed so it fits in the Object array. Arrays.hashCode then mixes the
        // five element hashes in this fixed order.
        values[2] = Long.valueOf(this.timestampNanos);
        values[3] = this.channelRef;
        values[4] = this.subchannelRef;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        ToStringHelper helper = Helpers.toStringHelper(this);
        helper.add(this.description, "description");
        helper.add(this.severity, "severity");
        // The other add calls pass the value first and the name second, while this long overload
        // takes the name first.
        helper.add("timestampNanos", this.timestampNanos);
        helper.add(this.channelRef, "channelRef");
        helper.add(this.subchannelRef, "subchannelRef");
        return helper.toString();
    }
}
