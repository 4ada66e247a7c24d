package tracking;

public class ImageLoader {
}
