/*
 * Immutable holder for one package download's language, package id, token, file name, client key
 * and force flag; the primitive force argument is boxed into a Boolean that is never null.
 */
package app.words;

public final class DownloadRequest {
    public final String languageName;
    public final String packageId;
    public final String token;
    public final String fileName;
    public final String clientKey;
    public final Boolean forceDownload;

    public DownloadRequest(String languageName, String packageId, String token, String fileName, String clientKey, boolean forceDownload) {
        this.languageName = languageName;
        this.packageId = packageId;
        this.token = token;
        this.fileName = fileName;
        this.clientKey = clientKey;
        this.forceDownload = forceDownload;
    }
}
