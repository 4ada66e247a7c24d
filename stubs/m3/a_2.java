package m3;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// a named marker value.
public final class a_2 {
    public final String symbol;
    public final int kind;

    public a_2(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
