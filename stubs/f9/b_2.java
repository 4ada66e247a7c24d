package f9;

// Stand-in for a Google Mobile Ads query info result under its shrunk name.
public class b_2 {
}
