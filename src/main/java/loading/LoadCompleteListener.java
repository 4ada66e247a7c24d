package loading;

/**
 * Hears that a loader finished loading.
 */
public interface LoadCompleteListener {
}
