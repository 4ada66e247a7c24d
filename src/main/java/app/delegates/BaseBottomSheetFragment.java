/*
 * Routes the final onAttach through E and the final onCreateView through G, so subclasses hook in
 * by overriding those two methods instead.
 */
package app.delegates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose subclass hears when it is attached (E) and makes its view (G), with the
 * context of the screen that shows it (k).
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public final void onAttach(Context context) {
        E(context);
    }

    public void E(Context context) {
        // Overrides of E must call super.E, or Fragment.onAttach never runs and the fragment
        // throws when it is attached.
        super.onAttach(context);
    }

    public abstract View G(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return G(inflater, container);
    }

    public final Context k() {
        // Unlike requireContext, getContext returns null when the sheet is not attached.
        return getContext();
    }
}
