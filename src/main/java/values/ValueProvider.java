package values;

public interface ValueProvider {
}
