/*
 * Binds a login form layout without binding any values. The static map gives each view id a slot
 * in the array that mapBindings fills, and the private constructor passes slot 0, the root
 * RelativeLayout, to the base class. The array has to be mapped before the base constructor runs,
 * so the public constructor forwards through this(...). The dirty flag only lets one scheduled
 * pass run and clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding extends FormBindingBase {
    /**
     * Slot 0 is not in the map; mapBindings fills it from the layout's binding tag on the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero means a pass is pending; -1 lasts only until the constructor sets 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.link_title, 1);
        viewIdMap.put(R.id.link_msg, 2);
        viewIdMap.put(R.id.ll_email, 3);
        viewIdMap.put(R.id.edit_email, 4);
        viewIdMap.put(R.id.ll_name, 5);
        viewIdMap.put(R.id.edit_name, 6);
        viewIdMap.put(R.id.ll_password, 7);
        viewIdMap.put(R.id.edit_password, 8);
        viewIdMap.put(R.id.btn_later, 9);
        viewIdMap.put(R.id.btn_ok, 10);
        viewIdMap.put(R.id.progress, 11);
    }

    public LoginFormBinding(View view) {
        // The 12 slots are the root at 0 plus the eleven ids mapped above, in slots 1 through 11.
        this(view, mapBindings(null, view, 12, null, viewIdMap));
    }

    private LoginFormBinding(View view, Object[] os) {
        super(view, (RelativeLayout) os[0]);
        Button componentBtnLater = (Button) os[9];
        Button componentBtnOk = (Button) os[10];
        EditText componentEditEmail = (EditText) os[4];
        EditText componentEditName = (EditText) os[6];
        TextInputEditText componentEditPassword = (TextInputEditText) os[8];
        TextView componentLinkMsg = (TextView) os[2];
        TextView componentLinkTitle = (TextView) os[1];
        TextInputLayout componentLlEmail = (TextInputLayout) os[3];
        TextInputLayout componentLlName = (TextInputLayout) os[5];
        TextInputLayout componentLlPassword = (TextInputLayout) os[7];
        RelativeLayout componentRelativeLayout = (RelativeLayout) os[0];
        ProgressBar componentProgress = (ProgressBar) os[11];
        // Clears the plain tag that mapping read; the keyed tag set next stores this binding so it
        // can be found from the root view.
        this.relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks one pending pass for the first hasPendingBindings/executeBindings cycle.
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which resets dirtyFlags to 0 so hasPendingBindings turns
        // false.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
