package ud;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// the base of classes whose state an atomic field updater changes.
public abstract class c_2 {
}
