package tracking;

/** Told on the main thread whether an ImageRequest put its image into the view. */
public interface ImageCallback {

    /** The image is shown. */
    void onTick();

    /** The image could not be loaded. */
    void onFinish();
}
