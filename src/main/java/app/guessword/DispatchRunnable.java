package app.guessword;

public class DispatchRunnable {
}
