package appupdate;

// Stand-in for Play Core's AppUpdateInfo (the Play Store is not reachable here): whether an update
// is available (1 no, 2 yes) and the state of one being installed (11 downloaded).
public final class UpdateInfo {
    public final int updateAvailability;
    public final int installStatus;

    public UpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    @Override
    public String toString() {
        return "UpdateInfo{updateAvailability=" + updateAvailability + ", installStatus=" + installStatus + "}";
    }
}
