/*
 * Adapts a stored callback object to ResultConsumer and routes typeface results according to kind.
 * Kind 0 hands the result straight to an ArrayStoreWriter. Every other kind treats value as a
 * String key. It takes the list of consumers queued under that key in FontLoader.pendingCallbacks
 * while holding FontLoader.lock, then calls each one.
 */
package app.core2;

import java.util.ArrayList;

import app.multiplex.ArrayStoreWriter;

import callbacks.ResultConsumer;

import collection.DragListener;

public final class CallbackAdapter implements ResultConsumer {

    public final int kind;
    public final Object value;

    public CallbackAdapter(Object callback, int kind) {
        this.kind = kind;
        value = callback;
    }

    public final void deliver(TypefaceResult result) {
        switch (kind) {
            case 0:
                // A null result is replaced by a TypefaceResult with code -3, so the writer never
                // receives null.
                result = result == null ? new TypefaceResult(-3) : result;
                ((ArrayStoreWriter) value).onTypefaceResult(result);
                break;
            default:
                ArrayList<ResultConsumer> callbacks = null;
                // The lookup and the removal happen under the same lock that guards
                // pendingCallbacks, so only one delivery for a key can take its list.
                synchronized (FontLoader.lock) {
                    DragListener pending = FontLoader.pendingCallbacks;
                    ArrayList<ResultConsumer> arrayList = (ArrayList) pending.getOrDefault((String) value, null);
                    if (arrayList != null) {
                        pending.remove((String) value);
                        callbacks = arrayList;
                    }
                }
                // The consumers run after the lock is released. When no list was queued for the
                // key, nothing happens.
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size(); i++) {
                        ((ResultConsumer) callbacks.get(i)).accept(result);
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Both branches call deliver; kind is checked again inside deliver.
        switch (kind) {
            case 0:
                deliver((TypefaceResult) obj);
                break;
            default:
                deliver((TypefaceResult) obj);
                break;
        }
    }

}
