package ud;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// the state a suspended flow operation saves.
public final class g_2 {
}
