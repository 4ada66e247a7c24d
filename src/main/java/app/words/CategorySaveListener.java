/*
 * Reacts to the end of a Firestore write for the category named by categoryName by updating local
 * data through AppDataManager's static methods. Failures in either mode are only logged.
 */
package app.words;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import sync.FirestoreSync;

public final class CategorySaveListener implements OnCompleteListener {
    public final int mode;
    public final Context context;
    public final String categoryName;

    public CategorySaveListener(Context context, String categoryName, int i) {
        this.mode = i;
        this.context = context;
        this.categoryName = categoryName;
    }

    @Override
    public final void onComplete(Task task) {
        int i = mode;
        Context context = this.context;
        String str = this.categoryName;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    // Mode 0 order: the name is turned into an id first because
                    // deleteStapleCategory takes the id. The staple word table is then rebuilt and
                    // FirestoreSync.syncEditedCategory runs, both keyed by name.
                    AppDataManager appDataManager = AppDataManager.getInstance(context);
                    // getClass on the instance only throws when getInstance returned null; the
                    // methods called on this class are static.
                    AppDataManager.getInstance(context).getClass();
                    int idByName = AppDataManager.getCategoryIdByName(str);
                    appDataManager.getClass();
                    AppDataManager.deleteStapleCategory(idByName);
                    AppDataManager.getInstance(context).getClass();
                    AppDataManager.rebuildStapleWordTable(str);
                    FirestoreSync.syncEditedCategory(str);
                    System.out.println("Data saved for firebase with edit categoryName");
                    return;
                }
                System.out.println("Data not saved for firebase with edit categoryName :" + task.getException());
                return;
            default:
                if (task.isSuccessful()) {
                    System.out.println("Data saved for firebase");
                    AppDataManager.getInstance(context).getClass();
                    // Any mode other than 0 sets the category's sync status to 1 after a
                    // successful save.
                    AppDataManager.setCategorySyncStatus(1, str);
                    return;
                }
                System.out.println("Data not saved :" + task.getException());
                return;
        }
    }
}
