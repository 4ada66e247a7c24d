/*
 * Listens for the back-key close of an upload's progress dialog and only writes a line to standard
 * output naming the upload by its kind. Nothing is stopped.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * The upload's progress dialog was closed with the back key (kind 0 from a contribution, kind 1
 * from a word edit): the upload goes on, and its callback still hears how it ends.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        System.out.println((this.kind == 0 ? "Contribute" : "Edit word") + " upload dialog closed, upload goes on");
    }
}
