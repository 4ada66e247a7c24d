package r0;

import rpc.core.ClientUtils;

// Stand-in for a lambda of a library merged into ClientUtils (renamed): hands a new status to the
// client on the main thread.
public final class StatusRunnable implements Runnable {
    public final ClientUtils client;
    public final int status;
    public final int kind;

    public StatusRunnable(ClientUtils client, int status, int kind) {
        this.client = client;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.setStatus(status);
    }
}
