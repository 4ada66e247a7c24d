/*
 * Two unrelated callbacks share this class, and the interface method that gets called picks the
 * path, not kind. A drawer choice goes to a RoleDelegate. A finished provider sign-out task leads
 * to the Firebase sign-out.
 */
package actions;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.delegates.RoleDelegate;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;

import signin.AuthFlowParams;

/**
 * Kind 1 is the navigation drawer's listener of an ActionBarWithNavigationActivity: a chosen item
 * opens its screen or action (RoleDelegate). Kind 10 ends the sign-out once the identity providers
 * are signed out: the Firebase user is signed out.
 */
public final class ActionListener implements NavigationView.OnNavigationItemSelectedListener, Continuation {
    public final Object target;
    public final int kind;

    public ActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each choice builds a fresh RoleDelegate around this listener with code 0 and no menu
        // object; its boolean tells the drawer whether the item was handled.
        return new RoleDelegate(this, 0).onMenuItemSelected(null, item);
    }

    @Override
    public final Object then(Task task) {
        // getResult rethrows when the provider sign-out failed, so the Firebase sign-out below
        // runs only after a successful task.
        task.getResult();
        ((AuthFlowParams) target).auth.signOut();
        return null;
    }
}
