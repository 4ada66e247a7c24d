package app.ads;

/**
 * The custom keys of a report.
 */
public final class AdRequestParams {
}
