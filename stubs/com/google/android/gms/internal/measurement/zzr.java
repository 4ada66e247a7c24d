package com.google.android.gms.internal.measurement;

import java.util.List;

// Stand-in for the measurement library's log sink: a level, a message with its arguments, and
// whether it goes to the monitored or the plain channel.
public interface zzr {
    void zza(int level, String message, List args, boolean monitored, boolean plain);
}
