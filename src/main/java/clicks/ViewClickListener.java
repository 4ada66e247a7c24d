/*
 * Click handler for the phone home screen's add button. It opens ContributeDialog for a result,
 * and the request code 815 lets the home screen's result handling recognise this return among
 * others.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.HomePhoneActivity;

/**
 * Kind 4: the add button of the phone home screen opens the contribution of a new word; its
 * result (request 815) counts toward the review prompt.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final HomePhoneActivity activity;
    public final int kind;

    public ViewClickListener(HomePhoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // startActivityForResult routes the dialog's result back to activity's onActivityResult
        // under code 815.
        activity.startActivityForResult(new Intent(activity, ContributeDialog.class), 815);
    }
}
