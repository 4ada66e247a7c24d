package app.io;

public class FileUtil {
}
