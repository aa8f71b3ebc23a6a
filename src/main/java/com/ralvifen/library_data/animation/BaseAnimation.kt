/*
 * Builds the animators that an effect plays on a given view.
 */
package com.ralvifen.library_data.animation

import android.animation.Animator
import android.view.View

interface BaseAnimation {
    fun animators(view: View): Array<Animator>
}
