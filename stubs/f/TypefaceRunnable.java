package f;

import android.graphics.Typeface;

import rpc.core.ClientUtils;

// Stand-in for a lambda of a library merged into ClientUtils (renamed): hands a loaded typeface to
// the client on the main thread.
public final class TypefaceRunnable implements Runnable {
    public final int kind;
    public final ClientUtils client;
    public final Typeface typeface;

    public TypefaceRunnable(int kind, ClientUtils client, Typeface typeface) {
        this.kind = kind;
        this.client = client;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        client.setTypeface(typeface);
    }
}
