/*
 * Recomputes the sheet's top padding on every state change and on every slide step, from the
 * stored insets and the sheet's current top. Only the top padding changes.
 */
package app.delegates;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.view.InsetsWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Material's edge-to-edge callback of a bottom sheet: while the sheet is dragged up under the
 * status bar, its top is padded by the part of the top inset that it covers.
 */
public final class InsetPaddingListener extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final InsetsWrapper insets;
    public Window window;

    public InsetPaddingListener(View bottomSheet, InsetsWrapper insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View sheet, int newState) {
        setPaddingForPosition(sheet);
    }

    @Override
    public void onSlide(@NonNull View sheet, float slideOffset) {
        setPaddingForPosition(sheet);
    }

    private void setPaddingForPosition(View sheet) {
        // The padding is the part of the top inset that the sheet covers, with a floor of 0. With
        // a 60 px inset, a top of 20 gives 40 padding and a top of 100 gives 0.
        int covered = Math.max(0, insets.getTopInset() - sheet.getTop());
        sheet.setPadding(sheet.getPaddingLeft(), covered, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }
}
