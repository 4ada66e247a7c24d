package userdata;

import java.util.Map;

// Stand-in for Cloud Firestore's parsed write data: the fields to write, whether they merge, and
// (once bound by toMutation) the path of the document they go to.
public final class ParsedData {
    public final Map<String, Object> data;
    public final boolean merge;
    public String key;

    public ParsedData(Map<String, Object> data, boolean merge) {
        this.data = data;
        this.merge = merge;
    }

    /** The write of this data to the document at key; there is no precondition to check here. */
    public ParsedData toMutation(String key, writes.WritePrecondition precondition) {
        // Firestore returns a SetMutation or, merging, PatchMutation; here a copy.
        ParsedData write = new ParsedData(data, merge);
        write.key = key;
        return write;
    }
}
