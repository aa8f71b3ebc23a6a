/*
 * Fades a view in by animating its alpha from a starting value up to fully opaque, over 300 ms at
 * a constant rate.
 */
package com.ralvifen.library_data.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaInAnimation @JvmOverloads constructor(private val mFrom: Float = DEFAULT_ALPHA_FROM) : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val animator: Animator = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    companion object {
        /**
         * The default of 0f makes the fade start fully transparent.
         */
        private const val DEFAULT_ALPHA_FROM = 0f
    }
}
