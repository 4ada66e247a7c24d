package streams;

import rpc.core.FirestoreErrorCode;

// Stand-in for a Cloud Firestore stream to the server. There is no server here, so a stream
// only keeps its state; closing it on idle puts it back to Initial.
public final class StateMachine {
    public MachineState state = MachineState.Initial;
    public FirestoreErrorCode lastStatus;

    public boolean isReady() {
        return state == MachineState.Open || state == MachineState.Healthy;
    }

    public void transition(MachineState next, FirestoreErrorCode status) {
        this.state = next;
        this.lastStatus = status;
    }
}
