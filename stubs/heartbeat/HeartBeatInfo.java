package heartbeat;

// Stand-in for Firebase's HeartBeatInfo: which heartbeat is due for a request.
public interface HeartBeatInfo {
    /**
     * Unlike Firebase's enum, these values carry no numeric code.
     */
    enum HeartBeat {
        NONE,
        SDK,
        GLOBAL,
        COMBINED
    }
}
