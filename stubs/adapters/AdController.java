package adapters;

// Stand-in for a Google Mobile Ads mediation adapter's controller. No ad is served here, so a
// step it is asked to run has nothing to act on.
public class AdController {
    public void zzc() {
    }
}
