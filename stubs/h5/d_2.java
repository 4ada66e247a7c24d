package h5;

// Stand-in for the data transport library's scheduling flags under its shrunk name.
public enum d_2 {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
