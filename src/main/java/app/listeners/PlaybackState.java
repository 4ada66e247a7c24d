package app.listeners;

public class PlaybackState {
}
