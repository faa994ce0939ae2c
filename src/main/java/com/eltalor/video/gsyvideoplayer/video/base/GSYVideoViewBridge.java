package com.eltalor.video.gsyvideoplayer.video.base;

/**
 * The playback engine behind a player view, as the view's subclasses reach it.
 */
public interface GSYVideoViewBridge {

    void seekTo(long position);
}
