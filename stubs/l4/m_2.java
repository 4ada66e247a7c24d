package l4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for a FirebaseUI step under its shrunk name: after the profile update, whatever its
// outcome, the flow goes on with the sign-in result it was given.
public class m_2 implements Continuation {
    public final Object result;
    public final int kind;

    public m_2(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return Tasks.forResult(result);
    }
}
