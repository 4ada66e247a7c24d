/*
 * Turns a finished credential request into its response. The target is filled with the raw result
 * and returned as is, so the caller gets back the same object it created.
 */
package app.listeners;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultListener;

import app.credential.CredentialResponse;

/**
 * Kind 23 puts the raw answer of a credential request into the response it was made with (the
 * target) and gives that response back. Kind 2 stands for the language screen that stored the
 * user's language pair (the target); that write reports nothing back.
 */
public final class InventoryListener implements PendingResultListener.ResultConverter {
    public final Object target;
    public final int kind;

    public InventoryListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object convert(Result result) {
        ((CredentialResponse) this.target).result = result;
        return this.target;
    }
}
