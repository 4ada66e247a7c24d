/*
 * Answers the base-language question of the target selection screen. The kind fixed at
 * construction decides whether the screen closes.
 */
package listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.TargetSelectionDialog;

/**
 * The question of the target language screen whether to change the base language: kind 0 (yes)
 * closes the screen, back to the choice of the base language; kind 1 (no) stays.
 */
public final class BaseLanguageDialogListener implements DialogInterface.OnClickListener {
    public final TargetSelectionDialog activity;
    public final int kind;

    public BaseLanguageDialogListener(TargetSelectionDialog activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dismissal comes first for both answers. Only kind 0 then finishes the screen; any
        // other kind leaves it open.
        dialog.dismiss();
        if (kind == 0) {
            activity.finish();
        }
    }
}
