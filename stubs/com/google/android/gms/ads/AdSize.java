package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' AdSize: the size of a banner, in dp.
public final class AdSize {
    /** The standard banner, 320 by 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // BANNER prints 320x50_as here, while the SDK names it 320x50_mb.
        return width + "x" + height + "_as";
    }
}
