/*
 * Builds reusable animations for implementers: an alpha fade-in, a scale on a view's property
 * animator, and a looping three-colour gradient that feeds interpolated colours to a render
 * callback.
 */
package com.bralenor.digitalwallet.components

import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

interface DigitalWalletAnimations {
    fun fadeIn(duration: Long): Animation = AlphaAnimation(0f, 1f).apply {
        this.duration = duration
    }

    /**
     * The returned animator is not started here; the delay and interpolator set on it apply to
     * both axes.
     */
    fun View.scaleAnimation(scaleX: Float, scaleY: Float, duration: Long, delay: Long = 0, timeInterpolator: TimeInterpolator): ViewPropertyAnimator =
        animate().apply {
            scaleX(scaleX).setDuration(duration)
            scaleY(scaleY).setDuration(duration)
            interpolator = timeInterpolator
            startDelay = delay
        }

    fun setupGradientAnimation(startColor: Int, midColor: Int, endColor: Int, duration: Long = 1000L, render: (Int, Int, Int) -> Unit) {
        ArgbEvaluator().let { evaluator ->
            ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                // With REVERSE the fraction runs 0 to 1, then 1 to 0, endlessly; the animator is
                // started but not returned.
                this.repeatCount = ValueAnimator.INFINITE
                this.repeatMode = ValueAnimator.REVERSE

                addUpdateListener { animation ->
                    val fraction = animation.animatedFraction
                    // The third colour is shifted ahead by 0.4 and clamped, so from fraction 0.6
                    // onward it stays at midColor.
                    render(
                        evaluator.evaluate(fraction, startColor, endColor) as Int,
                        evaluator.evaluate(fraction, midColor, startColor) as Int,
                        evaluator.evaluate((fraction + 0.4f).coerceAtMost(1f), endColor, midColor) as Int,
                    )
                }
            }
        }.start()
    }
}
