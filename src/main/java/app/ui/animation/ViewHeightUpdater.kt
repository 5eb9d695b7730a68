/*
 * Sets the view's height to the animator's current Int value on every update, then requests a new
 * layout pass.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View

class ViewHeightUpdater(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
