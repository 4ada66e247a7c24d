package n2;

// Stand-in for Room's SQLite database interface as the merged code names it (renamed): the three
// calls that the merged lambdas forward to.
public interface b_2 {
    Object i();

    Object N();

    Object E();
}
