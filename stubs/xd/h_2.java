package xd;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// a handle whose b() cancels the work it stands for.
public abstract class h_2 {
    public abstract void b();
}
