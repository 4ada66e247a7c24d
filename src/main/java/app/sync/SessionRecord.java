/*
 * Holds the mutable state of one sync session, identified by a non-empty key and tied to an
 * AppContainer. Every constructor, getter and setter first asks the container's ThreadGuard to
 * confirm it is initialized and that the call is on the expected thread. Setters compare the old
 * and new values and OR the result into dirty, so the flag records that at least one stored value
 * changed. Empty token and label strings are stored as null, and takePendingMessage reads the
 * pending message and then clears it through its setter.
 */
package app.sync;

import android.text.TextUtils;

import rpc.core.ParcelReader;
import util.Checks;

import java.util.ArrayList;
import java.util.List;

public final class SessionRecord {
    /**
     * Source of the ThreadGuard that every method here checks before touching a field.
     */
    public final AppContainer context;
    public boolean enabled;
    public boolean ready;
    public boolean active;
    public long sizeBytes;
    public long sentBytes;
    public long receivedBytes;
    public long errorCount;
    public long retries;
    public long deadline;
    public long lastHeartbeat;
    public Boolean cached;
    public long count;
    public long priority;
    public long limit;
    public long startTime;
    public long index;
    public long offset;
    public long length;
    // Set whenever a setter changes a stored value.
    public boolean dirty;
    public final String key;
    public long timeout;
    public String url;
    public long backoff;
    public String label;
    public String name;
    public String path;
    public String token;
    public String title;
    public long lastUpdate;
    public String reason;
    public String pendingMessage;

    /**
     * Raw list that holds a private copy of whatever list setEntries last received, or null.
     */
    public ArrayList entries;
    public String host;

    /**
     * Null context and empty key are rejected before any field is assigned, so a record never has
     * a missing key.
     */
    public SessionRecord(AppContainer context, String key) {
        Checks.checkNotNull(context);
        Checks.checkNotEmpty(key);
        this.context = context;
        this.key = key;
        // The guard check runs only after both fields are set, so a failed thread check still
        // leaves a fully built object behind.
        ThreadGuard threadGuard = context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
    }

    public final boolean isEnabled() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.enabled;
    }

    public final long getStartTime() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.startTime;
    }

    public final long getLastUpdate() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.lastUpdate;
    }

    public final String getToken() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.token;
    }

    /**
     * Returns the stored message and leaves null in its place, so a second call with nothing new
     * returns null.
     */
    public final String takePendingMessage() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        String message = this.pendingMessage;
        // Clearing goes through the setter so that a non-null message being taken raises dirty.
        // For example, with "x" pending, the call returns "x", stores null and sets dirty, while
        // with nothing pending dirty is left as it was.
        this.setPendingMessage(null);
        return message;
    }

    public final boolean isReady() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.ready;
    }

    public final String getKey() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.key;
    }

    public final String getName() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.name;
    }

    public final String getUrl() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.url;
    }

    public final String getPath() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.path;
    }

    public final String getLabel() {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        return this.label;
    }

    public final void setToken(String token) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        // Empty text is folded into null so that "" and null count as the same value. With token
        // already null, setToken("") compares null with null and leaves dirty unchanged.
        if (TextUtils.isEmpty(token)) {
            token = null;
        }
        // The OR means an earlier change stays recorded even when this call stores an equal value.
        this.dirty |= !ParcelReader.objectsEqual(this.token, token);
        this.token = token;
    }

    public final void setName(String name) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        // ParcelReader.objectsEqual compares the two values, so a different String instance with
        // the same text does not raise dirty.
        this.dirty |= !ParcelReader.objectsEqual(this.name, name);
        this.name = name;
    }

    public final void setTitle(String title) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= !ParcelReader.objectsEqual(this.title, title);
        this.title = title;
    }

    public final void setUrl(String url) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= !ParcelReader.objectsEqual(this.url, url);
        this.url = url;
    }

    public final void setStartTime(long startTime) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        // Primitive fields are compared with != directly, so calling the setter again with the
        // current value leaves dirty untouched.
        this.dirty |= this.startTime != startTime;
        this.startTime = startTime;
    }

    public final void setSentBytes(long sentBytes) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.sentBytes != sentBytes;
        this.sentBytes = sentBytes;
    }

    public final void setReceivedBytes(long receivedBytes) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.receivedBytes != receivedBytes;
        this.receivedBytes = receivedBytes;
    }

    public final void setErrorCount(long errorCount) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.errorCount != errorCount;
        this.errorCount = errorCount;
    }

    public final void setSizeBytes(long sizeBytes) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.sizeBytes != sizeBytes;
        this.sizeBytes = sizeBytes;
    }

    public final void setRetries(long retries) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.retries != retries;
        this.retries = retries;
    }

    public final void setDeadline(long deadline) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.deadline != deadline;
        this.deadline = deadline;
    }

    public final void setPriority(long priority) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.priority != priority;
        this.priority = priority;
    }

    public final void setCount(long count) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.count != count;
        this.count = count;
    }

    public final void setLastUpdate(long lastUpdate) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.lastUpdate != lastUpdate;
        this.lastUpdate = lastUpdate;
    }

    public final void setPath(String path) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= !ParcelReader.objectsEqual(this.path, path);
        this.path = path;
    }

    public final void setLabel(String label) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        // Same folding as setToken: an empty label is stored as null, so the empty and absent
        // cases cannot differ.
        if (TextUtils.isEmpty(label)) {
            label = null;
        }
        this.dirty |= !ParcelReader.objectsEqual(this.label, label);
        this.label = label;
    }

    public final void setLimit(long limit) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.limit != limit;
        this.limit = limit;
    }

    /**
     * Also used by takePendingMessage to clear the message, which is why clearing counts as a
     * change.
     */
    public final void setPendingMessage(String pendingMessage) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= !ParcelReader.objectsEqual(this.pendingMessage, pendingMessage);
        this.pendingMessage = pendingMessage;
    }

    public final void setIndex(long index) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.index != index;
        this.index = index;
    }

    public final void setLength(long length) {
        // The argument is validated before the thread guard runs, so a negative length such as -1
        // is rejected with no field or flag touched. Zero is accepted.
        Checks.checkArgument(length >= 0L);
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        // Reached only for lengths of zero or more, so the stored length is never negative when
        // set through this method.
        this.dirty |= this.length != length;
        this.length = length;
    }

    public final void setOffset(long offset) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.offset != offset;
        this.offset = offset;
    }

    public final void setActive(boolean active) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= this.active != active;
        this.active = active;
    }

    public final void setHost(String host) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        this.dirty |= !ParcelReader.objectsEqual(this.host, host);
        this.host = host;
    }

    public final void setEntries(List entries) {
        ThreadGuard threadGuard = this.context.threadGuard;
        AppContainer.checkInitialized(threadGuard);
        threadGuard.checkThread();
        // When the lists are equal nothing happens at all: the old reference is kept and dirty is
        // not set.
        if (!ParcelReader.objectsEqual(this.entries, entries)) {
            this.dirty = true;
            // A new ArrayList is built from the argument, so later changes to the caller's list do
            // not reach this record. A null argument is stored as null rather than as an empty
            // list.
            this.entries = entries != null ? new ArrayList<>(entries) : null;
        }
    }
}
