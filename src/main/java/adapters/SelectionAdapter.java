/*
 * Each name shows as a one-line row; a null array is swapped for an empty one, so the adapter is
 * never given null.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The names of the selection dialog's list, one row each; no names give an empty list.
 */
public final class SelectionAdapter extends ArrayAdapter<String> {
    public SelectionAdapter(Context context, String[] names) {
        super(context, android.R.layout.simple_list_item_1, names == null ? new String[0] : names);
    }
}
