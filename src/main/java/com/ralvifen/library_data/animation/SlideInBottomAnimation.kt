/*
 * Slides a view up into place from one view-height below its position, over 400 ms, easing out.
 */
package com.ralvifen.library_data.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInBottomAnimation : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // Before measuring, measuredHeight is 0, so the start and end match and the view does not
        // move.
        val animator: Animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }
}
