/*
 * An OnSuccessListener whose kind picks the action, while first and second hold that action's two
 * inputs. For kind 0 they are a list of ids and a Context; for any other kind they are a
 * DocumentReference and a PayloadHolder. The result passed to onSuccess is not read.
 */
package app.config;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import app.loader.PayloadHolder;
import app.words.AppDataManager;
import database.DocumentReference;

/**
 * Hears that a Firestore step succeeded. Kind 0: the stored pending contributions with the given
 * ids are uploaded, so their rows leave the local table. Kind 1: the first user's language pair
 * document was read, so the batch holding its copy for the second user is committed and the first
 * user's document is deleted.
 */
public final class WriteSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public WriteSuccessListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                // The manager is requested with the context before the static database field is
                // read below; the returned object is not kept.
                AppDataManager.getInstance((Context) this.second);
                for (Object id : (ArrayList) this.first) {
                    // Runs one delete per id, with the id turned into text for the placeholder. An
                    // empty list deletes nothing, and the log then prints 0.
                    AppDataManager.database.delete("firebase_contribution", "c_id = ?", new String[]{String.valueOf(id)});
                }
                System.out.println("Pending contributions saved :" + ((ArrayList) this.first).size());
                return;
            }
            default: {
                ((PayloadHolder) this.second).commit();
                ((DocumentReference) this.first).b();
                return;
            }
        }
    }
}
