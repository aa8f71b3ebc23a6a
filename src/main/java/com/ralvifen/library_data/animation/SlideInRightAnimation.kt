/*
 * Slides a view in from the right by the root view's width, over 400 ms, with a strong ease-out.
 */
package com.ralvifen.library_data.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInRightAnimation : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // The positive start moves the view right, so with a 1080px-wide root it starts at
        // translationX 1080.
        val animator: Animator = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }
}
