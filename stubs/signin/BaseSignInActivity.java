package signin;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

// Stand-in for FirebaseUI's base of its sign-in screens (FirebaseUI is not served here): it shows
// a step of the flow as a fragment in its content.
public class BaseSignInActivity extends AppCompatActivity {

    /**
     * Here slide is ignored; FirebaseUI's base animates the swap when asked.
     */
    public void showFragment(Fragment fragment, String tag, boolean slide, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
