package ads;

// Stand-in for Google Mobile Ads' VideoController (renamed; not served here): the controls of an
// ad's video. The stand-in serves no ads, so no caller gets one.
public final class VideoController {
}
