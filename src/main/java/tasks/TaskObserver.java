package tasks;

public interface TaskObserver {
}
