/*
 * Static one-line helpers over Android framework calls: creating an AudioTrack builder and setting
 * it to streaming transfer, requesting runtime permissions, choosing an AudioTrack's preferred
 * output device, and setting a media URI or a text direction on builders. Each passes its
 * arguments straight through without checks.
 */
package app.billing;

import android.app.Activity;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class PlatformCalls {

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }


    public static AudioTrack.Builder withStreamingTransfer(AudioTrack.Builder builder) {
        // setTransferMode returns the same builder, so the result can be chained with further
        // builder calls.
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    // Intentionally left empty.
    public static void doNothing() {
    }

    public static void requestActivityPermissions(Activity caller, String[] permits) {
        // The grant result comes back to the caller's onRequestPermissionsResult with request code
        // 12345.
        caller.requestPermissions(permits, 12345);
    }

    public static void applyPreferredDevice(AudioTrack track, AudioDeviceInfo blueSpeak) {
        track.setPreferredDevice(blueSpeak);
    }

    public static void applyMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);

    }
    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection( textDirectionHeuristic );
    }
}
