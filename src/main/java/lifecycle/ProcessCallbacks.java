package lifecycle;

/**
 * The application object of the app's process (GlobalApplication).
 */
public interface ProcessCallbacks {
}
