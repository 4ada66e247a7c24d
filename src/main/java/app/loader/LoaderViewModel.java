/*
 * Keeps the LoaderInfo entries for a loader manager and tears them all down when the view model is
 * cleared. For each entry, onCleared cancels the load and detaches the callbacks observer. It then
 * unregisters the LoaderInfo as the loader's listener and resets the loader's flags. Finally it
 * nulls the stored values and sets the count to zero so the entries can be collected.
 */
package app.loader;

import androidx.fragment.app.q0_2;
import androidx.lifecycle.ViewModel;

import app.listeners.MultiTaskHandler;

import collection.ExpandableListHolder;

import loading.LoadCompleteListener;
import loading.PurchaseHost;

public final class LoaderViewModel extends ViewModel {
    public static final q0_2 FACTORY = new q0_2(1);
    public final ExpandableListHolder loaders = new ExpandableListHolder();
    public boolean retained = false;

    @Override
    public final void onCleared() {
        ExpandableListHolder infos = this.loaders;
        // The count is read once before the loop; each entry is handled in array order.
        int count = infos.size;
        for (int index = 0; index < count; index++) {
            LoaderInfo loaderInfo =
                    (LoaderInfo) infos.values[index];
            PurchaseHost loader = loaderInfo.loader;
            loader.cancelLoad();
            loader.abandoned = true;
            PayloadHolder payloadHolder = loaderInfo.callbacks;
            if (payloadHolder != null) {
                loaderInfo.removeObserver(payloadHolder);
                if (payloadHolder.committed) {
                    ((MultiTaskHandler) payloadHolder.data).getClass();
                }
            }
            LoadCompleteListener listener = loader.listener;
            // Teardown requires that the loader still lists exactly this LoaderInfo as its
            // listener. A missing listener throws IllegalStateException, and a different one
            // throws IllegalArgumentException, ending the loop part-way.
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (listener == loaderInfo) {
                loader.listener = null;
                loader.reset = true;
                loader.started = false;
                loader.abandoned = false;
                loader.contentChanged = false;
            } else {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
        }
        // Only the first size slots are cleared; setting size to 0 afterward leaves an empty
        // holder.
        int size = infos.size;
        Object[] values = infos.values;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        infos.size = 0;
    }
}
