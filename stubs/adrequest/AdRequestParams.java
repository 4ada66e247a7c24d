package adrequest;

import java.util.Map;

// Stand-in for Google Mobile Ads' search ad request: the query, the publisher, the app version
// and further parameters, each put into the request's address.
public final class AdRequestParams {
    public final Object query;
    public final Object pubId;
    public final Object mappVersion;
    public final Object extraParams;

    public AdRequestParams(String query, String pubId, String mappVersion, Map<String, String> extraParams) {
        this.query = query;
        this.pubId = pubId;
        this.mappVersion = mappVersion;
        this.extraParams = extraParams;
    }
}
