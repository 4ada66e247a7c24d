package forms;

// Stand-in for FirebaseUI's form whose done key submits it (FirebaseUI is not served here).
public interface FormViewHolder {
    void submit();
}
