package telemetry;

import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.f_2;

// Stand-in for Play services' client of its telemetry logging service.
public class TelemetryClient extends f_2 {
    public TelemetryClient(c_2 onConnectionFailedListener) {
        super(onConnectionFailedListener);
    }
}
