package com.ralvifen.library_base.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

import com.yc.video.controller.BaseVideoController

/**
 * Controller layer of the short clip players: a cover thumbnail over the video. show() shows the
 * layer with its cover (before playback and when a clip completes), hide() takes it away while the
 * clip plays.
 */
class ShortVideoController(context: Context) : BaseVideoController(context) {
    private val thumb: ImageView = ImageView(context)
    /** The bottom view the clip screens ask for; this layer draws no controls below the video. */
    private var bottomViewType = 0

    init {
        thumb.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(thumb, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun setBottomViewType(type: Int) {
        bottomViewType = type
    }

    fun getThumb(): ImageView {
        return thumb
    }
}
