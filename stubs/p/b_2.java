package p;

// Stand-in for CardView's shadowed rounded rectangle (package-private in androidx.cardview.widget)
// for what app.words.WordDatabase's card padding update reads of it: cos 45°, the part of a corner
// radius that a corner leaves uncovered being 1 - cos 45°, and the vertical shadow padding, which
// is half as much again as the horizontal one because the shadow falls below the card.
public final class b_2 {
    public static final double a = Math.cos(Math.toRadians(45.0D));

    private b_2() {
    }

    /** The vertical padding for a shadow of maxElevation, with room for the corner when asked. */
    public static float a(float maxElevation, float radius, boolean forCorner) {
        return forCorner ? (float) (maxElevation * 1.5F + (1.0D - a) * radius) : maxElevation * 1.5F;
    }
}
