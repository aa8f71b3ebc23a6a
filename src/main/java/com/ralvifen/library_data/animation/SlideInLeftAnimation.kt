/*
 * Slides a view in from the left by the root view's width, over 400 ms, with a strong ease-out.
 */
package com.ralvifen.library_data.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInLeftAnimation : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // The negative start moves the view left, so with a 1080px-wide root it starts at
        // translationX -1080.
        val animator: Animator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        // A factor of 1.8 above the default 1 makes the slowdown near the end stronger.
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }
}
