/*
 * Reacts only to the noisy-audio broadcast, by calling pause on the MediaManager instance; any
 * other action that reaches this receiver is ignored.
 */
package com.eltalor.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Pauses playback when audio becomes noisy (headphones unplugged).
 */
public class BecomingNoisyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            MediaManager.getInstance().pause();
        }
    }
}
