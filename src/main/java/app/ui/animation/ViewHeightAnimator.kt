/*
 * Copies each frame's integer value into the view's layout height and relayouts, so the animator
 * must produce Ints.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View

class ViewHeightAnimator(private val view: View)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
