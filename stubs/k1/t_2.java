package k1;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// the context a flow is collected in.
public final class t_2 implements hd.e_2 {
}
