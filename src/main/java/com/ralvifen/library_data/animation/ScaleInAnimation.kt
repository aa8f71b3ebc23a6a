/*
 * Grows a view to full size by scaling both axes from a starting factor up to 1, over 300 ms,
 * slowing down toward the end.
 */
package com.ralvifen.library_data.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleInAnimation @JvmOverloads constructor(private val mFrom: Float = DEFAULT_SCALE_FROM) : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val scaleX: Animator = ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()
        val scaleY: Animator = ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()
        // The two axes are separate animators with matching timing, so playing them together
        // scales the view evenly.
        return arrayOf(scaleX, scaleY)
    }

    companion object {
        /**
         * The default of .5f starts the view at half size, so a 200px-wide view first shows 100px
         * wide.
         */
        private const val DEFAULT_SCALE_FROM = .5f
    }
}
