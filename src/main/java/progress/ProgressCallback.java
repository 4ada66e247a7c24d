/*
 * A single-method callback that receives upload progress in percent.
 */
package progress;

/**
 * Hears the progress of a file upload, as a whole-number percentage.
 */
public interface ProgressCallback {
    void setProgress(int percent);
}
