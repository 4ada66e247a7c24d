package encoder;

/**
 * Encodes a message field by field.
 */
public class LevelStartRunnable {
}
