package ud;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// thrown to stop collecting a flow once a collector has what it needs.
public final class AbortFlowException extends RuntimeException {
    public final transient Object owner;

    public AbortFlowException(Object owner) {
        // A RuntimeException, unlike kotlinx.coroutines' CancellationException.
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
