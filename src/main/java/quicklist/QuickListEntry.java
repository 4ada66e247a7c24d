package quicklist;

public class QuickListEntry {
}
