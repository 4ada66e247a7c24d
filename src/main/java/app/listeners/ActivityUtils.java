package app.listeners;

public class ActivityUtils {
}
