package tracking;

public interface ImageCallback {
}
