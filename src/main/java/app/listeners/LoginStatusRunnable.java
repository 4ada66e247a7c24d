/*
 * Reports a fixed progress value to a login controller when run: 102 of 100 for action 0, and 101
 * of 100 for any other action.
 */
package app.listeners;

import callbacks.ProgressCallback;
import login.LoginViewController;

public final class LoginStatusRunnable implements Runnable {

   public final int action;

   public final ProgressCallback callback;
   public LoginStatusRunnable(  LoginViewController controller, int action) {
      this.action = action;
      // The controller is held only through its ProgressCallback type, so run reaches it solely
      // via onProgress.
      ProgressCallback callback = controller;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch(action) {
         case 0: {
            ProgressCallback callback = this.callback;
            callback.onProgress(102, 100);
            return;
         }

         default: {
            ProgressCallback callback = this.callback;
            callback.onProgress(101, 100);
            return;
         }
      }
   }
}
