package playbilling;

// Stand-in for Google Play Billing's QueryPurchasesParams.Builder: collects the product type to
// query.
public class QueryParamsBuilder {
    public final int kind;
    public String productType;

    public QueryParamsBuilder(int kind) {
        this.kind = kind;
    }

    public RequestParams build() {
        RequestParams params = new RequestParams(kind);
        params.value = productType;
        return params;
    }
}
