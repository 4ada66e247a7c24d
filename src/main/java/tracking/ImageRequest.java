package tracking;

public class ImageRequest {
}
