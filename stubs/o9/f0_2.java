package o9;

// Stand-in for Firebase Authentication's UserProfileChangeRequest under its shrunk name.
public class f0_2 {
    public final String displayName;
    public final String photoUri;
    public final boolean removeName;
    public final boolean removePhoto;

    public f0_2(String displayName, String photoUri, boolean removeName, boolean removePhoto) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.removeName = removeName;
        this.removePhoto = removePhoto;
    }
}
