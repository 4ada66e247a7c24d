package w8;

// Stand-in for a class of Google Play services' internals (renamed; not served here) whose class
// loader reads a nested PendingIntent.
public class PendingAction {
}
