/*
 * Stand-in for YCVideoPlayer (com.yc.video), not served by any registry: told of VideoPlayer's state changes.
 * Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 buffering, 6 buffering ended,
 * 7 completed, 8 start aborted (never sent here: this stand-in has no mobile-data warning).
 */
package com.yc.video.player;

public interface OnVideoStateListener {
    /** Screen mode changes (normal, full screen, small window); this stand-in only plays in place and sends none. */
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
