package k7;

// Stand-in for Firebase Analytics' service that a session task runs against, under its shrunk name.
public class s3_2 {
    public final a4_2 service = new a4_2();
}
