package helpers;

public class DebugLog {
}
