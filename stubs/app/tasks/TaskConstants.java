package app.tasks;

// Stand-in for a constant of the Play services client library (not served here).
public final class TaskConstants {
    public static final int DEFAULT_VALUE = 0;

    private TaskConstants() {
    }
}
