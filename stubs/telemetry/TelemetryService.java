package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

// Stand-in for the proxy of Play services' telemetry logging service.
public class TelemetryService extends zaa {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
