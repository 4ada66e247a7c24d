/*
 * Manages loaders for one lifecycle owner. It keeps them in a LoaderViewModel obtained from the
 * given ViewModelStore, so the loader entries live as long as that store's view model. dump walks
 * every LoaderInfo in the view model and prints its ids, arguments, loader flags, tasks, callbacks
 * and current data. Each nesting level adds indentation to the caller's prefix. toString gives a
 * short identity string naming the owner.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import app.multiplex.MultiHolder;

import java.io.PrintWriter;

import common.LocaleCompat;

import loading.PurchaseHost;

import managers.LoaderManagerBase;
import managers.ManagerConfig;

public final class LoaderManagerImpl extends LoaderManagerBase {

    public final LifecycleOwner owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        super((ManagerConfig) null);
        this.owner = owner;
        // Looks up the LoaderViewModel in the store through MultiHolder with
        // LoaderViewModel.FACTORY. The same store yields the same view model and therefore the
        // same loader entries.
        this.viewModel = (LoaderViewModel) new MultiHolder(store, LoaderViewModel.FACTORY, 0).getViewModel(LoaderViewModel.class);
    }

    /**
     * Prints nothing when there are no loaders. Per-entry details are indented by str plus four
     * spaces, and loader and callbacks details by two more, e.g. str "" gives "    mId=" and "
     * mId=".
     */
    public final void dump(String str, PrintWriter writer) {
        LoaderViewModel loaderViewModel = this.viewModel;
        if (loaderViewModel.loaders.size > 0) {
            writer.print(str);
            writer.println("Loaders:");
            String str2 = str + "    ";
            // keys and values are parallel arrays, and only the first size slots hold live
            // entries.
            for (int i = 0; i < loaderViewModel.loaders.size; i++) {
                LoaderInfo loaderInfo =
                        (LoaderInfo) loaderViewModel.loaders.values[i];
                writer.print(str);
                writer.print("  #");
                writer.print(loaderViewModel.loaders.keys[i]);
                writer.print(": ");
                writer.println(loaderInfo.toString());
                writer.print(str2);
                writer.print("mId=");
                writer.print(loaderInfo.id);
                writer.print(" mArgs=");
                writer.println(loaderInfo.args);
                writer.print(str2);
                writer.print("mLoader=");
                writer.println(loaderInfo.loader);
                PurchaseHost loader = loaderInfo.loader;
                String str3 = str2 + "  ";
                loader.getClass();
                writer.print(str3);
                writer.print("mId=");
                writer.print(loader.id);
                writer.print(" mListener=");
                writer.println(loader.listener);
                // The started/contentChanged line is printed only when one of them is true;
                // mProcessingChange is always reported as false.
                if (loader.started || loader.contentChanged) {
                    writer.print(str3);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }

                // The abandoned/reset line is printed only when one of these flags is set.
                if (loader.abandoned || loader.reset) {
                    writer.print(str3);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }

                // Task and cancelling-task lines appear only for non-null tasks, and their waiting
                // value is always printed as false.
                if (loader.task != null) {
                    writer.print(str3);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    loader.task.getClass();
                    writer.println(false);
                }

                if (loader.cancellingTask != null) {
                    writer.print(str3);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    loader.cancellingTask.getClass();
                    writer.println(false);
                }

                // mDeliveredData shows the callbacks holder's committed flag, which that holder
                // sets once it has handled a delivered value.
                if (loaderInfo.callbacks != null) {
                    writer.print(str2);
                    writer.print("mCallbacks=");
                    writer.println(loaderInfo.callbacks);
                    PayloadHolder payloadHolder = loaderInfo.callbacks;
                    String str4 = str2 + "  ";
                    payloadHolder.getClass();
                    writer.print(str4);
                    writer.print("mDeliveredData=");
                    writer.println(payloadHolder.committed);
                }

                // The current LiveData value is printed through appendShortTag and then closed
                // with an extra "}".
                writer.print(str2);
                writer.print("mData=");
                PurchaseHost dataLoader = loaderInfo.loader;
                Object data = loaderInfo.getValue();
                dataLoader.getClass();
                StringBuilder dataBuilder = new StringBuilder(64);
                LocaleCompat.appendShortTag(dataBuilder, data);
                writer.println(dataBuilder.append("}").toString());
                writer.print(str2);
                writer.print("mStarted=");
                // Started is reported as having active observers, not the loader's own started
                // flag.
                writer.println(loaderInfo.hasActiveObservers());
            }
        }
    }

    /**
     * Produces text such as "LoaderManager{1a2b in <owner tag>}}".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        LocaleCompat.appendShortTag(sb, this.owner);
        sb.append("}}");
        return sb.toString();
    }
}
