package com.google.android.gms.internal.ads;

import android.media.PlaybackParams;

// Stand-in for two small helpers that the ads library also served to the app's audio players: new
// playback parameters, and the speed set on them.
public final class e_2 {
    public static PlaybackParams e() {
        return new PlaybackParams();
    }

    public static PlaybackParams v(PlaybackParams params, float speed) {
        return params.setSpeed(speed);
    }
}
