/*
 * Holds only a static method; the private constructor stops instances.
 */
package tasks;

import java.util.HashMap;

import app.callbacks.SaveCallback;
import app.words.AppDataManager;
import database.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Records on the signed-in user's document whether the account is being deleted
 * (user_account_delete_status 1) or not (0); the callback hears how the write ended.
 */
public final class TaskHelper {
    private TaskHelper() {
    }

    public static void execute(boolean deleted, SaveCallback callback) {
        String userId = AppDataManager.getUserId();
        if (userId == null) {
            // The callback is told at once, and no write is attempted.
            callback.onError(new IllegalStateException("No signed-in user"));
            return;
        }
        HashMap<String, Object> status = new HashMap<>();
        // The status is stored as the int 1 or 0, not as a boolean.
        status.put("user_account_delete_status", deleted ? 1 : 0);
        DocumentReference document = FirebaseFirestore.d().b("user_detail").document(userId);
        // The lambda reports success through runTask and failure with the task's exception.
        document.e(status).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.runTask();
            } else {
                callback.onError(task.getException());
            }
        });
    }
}
