package com.eltalor.video.gsyvideoplayer.utils;

/**
 * Decoding settings of the video player.
 */
public class GSYVideoType {

    /**
     * Asks for hardware (MediaCodec) decoding. The player plays through android.media.MediaPlayer,
     * which always decodes with the platform's MediaCodec, so there is nothing left to switch.
     */
    public static void enableMediaCodec() {
    }
}
