package checks;

public class FileUtils {
}
