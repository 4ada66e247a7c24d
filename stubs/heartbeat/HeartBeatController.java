package heartbeat;

// Stand-in for Firebase's heartbeat controller: there is no heartbeat to report here.
public final class HeartBeatController implements HeartBeatInfo {
    /**
     * Always answers NONE, unlike Firebase's controller, which reports a heartbeat when one is
     * due.
     */
    public HeartBeat getHeartBeat() {
        return HeartBeat.NONE;
    }
}
