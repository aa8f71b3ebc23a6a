/*
 * Stand-in for YCVideoPlayer (com.yc.video), not served by any registry: the base of a player's controller, a layer that
 * VideoPlayer.setController lays over the picture; show() and hide() show and hide that layer.
 */
package com.yc.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
