package m6;

// Stand-in for a Play services response holder under its shrunk name: the result it wraps.
public class b_2 {
    public Object a;
}
