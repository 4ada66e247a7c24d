package qd;

public class MediaUtils {
}
