package streams;

// Stand-in for the states of a Cloud Firestore stream.
public enum MachineState {
    Initial, Starting, Open, Healthy, Error, Backoff
}
