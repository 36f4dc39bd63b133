package com.bralenor.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Fades a text view's old text out and the new text in (the loading screens' welcome line). The
 * listener, when given, is told when the new text is fully shown; stop() ends the animation where it is.
 */
class FadeInOutAnimation(private val context: Context) {

    private var animatorSet: AnimatorSet? = null

    fun startTextViewFadeInOut(textView: TextView, text: String, listener: Animator.AnimatorListener?, duration: Long) {
        stop()
        val fadeOut = ObjectAnimator.ofFloat(textView, View.ALPHA, textView.alpha, 0f).setDuration(duration / 2)
        fadeOut.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                textView.text = text
            }
        })
        val fadeIn = ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f).setDuration(duration)
        animatorSet = AnimatorSet().apply {
            playSequentially(fadeOut, fadeIn)
            listener?.let { addListener(it) }
            start()
        }
    }

    fun stop() {
        animatorSet?.cancel()
        animatorSet = null
    }
}
