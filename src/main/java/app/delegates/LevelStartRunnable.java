/*
 * Adds three public fields to AppCompatDialog, which the constructor leaves null. Other code sets
 * and reads the sheet's behavior, its view and its inset callback through them.
 */
package app.delegates;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Material's bottom sheet dialog, in the part that its window insets listener (RoleDelegate)
 * reaches: the sheet's behavior, the sheet, and the callback that pads the sheet below the status
 * bar.
 */
public class LevelStartRunnable extends AppCompatDialog {
    public BottomSheetBehavior behavior;
    public View container;
    public InsetPaddingListener insetsListener;

    public LevelStartRunnable(Context context) {
        super(context);
    }
}
