package n2;

// Stand-in for Room's SQLite statement interface as the merged code names it (renamed): the two
// calls that the merged lambdas forward to.
public interface i_2 {
    Object i0();

    Object t();
}
