package callbacks;

public interface SyncListener {
}
