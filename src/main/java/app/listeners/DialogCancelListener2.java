/*
 * Closes a dialog from a button click, choosing between dismiss and cancel by an action code fixed
 * at construction. Codes 6 and 10 dismiss, and every other value, including any outside 0 to 14,
 * cancels.
 */
package app.listeners;

import android.content.DialogInterface;

/** Button handler shared by several dialogs; it closes the dialog, dismissing for some actions and cancelling for the rest. */
public final class DialogCancelListener2 implements DialogInterface.OnClickListener {

   /**
    * Set once in the constructor and read on every click to pick dismiss or cancel.
    */
   public final int action;

   public DialogCancelListener2(int action) {
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(action) {

         case 0: {
            dialog.cancel();
            return;
         }

         case 1: {
            dialog.cancel();
            return;
         }

         case 2: {
            dialog.cancel();
            return;
         }

         case 3: {
            dialog.cancel();
            return;
         }

      case 4: {
         dialog.cancel();
         return;
      }

      case 5: {
         dialog.cancel();
         return;
      }

      case 6: {
         // Dismiss closes without the cancel path, so any cancel listener registered on the dialog
         // is not notified.
         dialog.dismiss();
         return;
      }

      case 7: {
         dialog.cancel();
         return;
      }

      case 8: {
         dialog.cancel();
         return;
      }

      case 9: {
         dialog.cancel();
         return;
      }

      case 10: {
         dialog.dismiss();
         return;
      }

      case 11: {
         dialog.cancel();
         return;
      }

      case 12: {
         dialog.cancel();
         return;
      }

      case 13: {
         dialog.cancel();
         return;
      }

      case 14: {
         dialog.cancel();
         return;
      }

         // Codes that are not listed fall back to cancel, the same as most listed codes.
         default: {
            dialog.cancel();
            return;
         }
      }
   }
}
