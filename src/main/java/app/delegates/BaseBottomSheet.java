/*
 * Subclasses build the content by implementing onCreateSheetView, which onCreateView calls with
 * the inflater and container; the saved state is dropped. The helpers go through requireContext or
 * startActivity, so they work only while the sheet is attached. Otherwise the Fragment throws
 * IllegalStateException.
 */
package app.delegates;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose view the subclass makes; it reads the context and resources of the screen
 * that shows it, and opens other screens from it.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    public abstract View onCreateSheetView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateSheetView(inflater, container);
    }

    public final Context getHostContext() {
        return requireContext();
    }

    public final Resources getHostResources() {
        return requireContext().getResources();
    }

    public final void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
