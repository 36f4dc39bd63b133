/*
 * Draws an animated press-start button whose layout is inflated without a parent and added to this
 * view in init. bind starts an endlessly reversing color animation on the label and keeps it in
 * gradientAnimator. Attaching to a window starts a brightness overlay that fades in and slides up,
 * then queues itself again. Detaching cancels the color animator, and the next attach resumes it.
 * hide shrinks the label and fades out the container, then calls back.
 */
package com.bralenor.digitalwallet.components

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.databinding.BonusChallengePressStartButtonBinding

class BonusChallengePressStartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: BonusChallengePressStartButtonBinding by lazy {
        BonusChallengePressStartButtonBinding.inflate(LayoutInflater.from(context), null, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * Kept so that a new bind or a detach can cancel the running color animation, and an attach
     * can restart it.
     */
    private var gradientAnimator: ValueAnimator? = null

    /**
     * AnimationSet(false) lets the decelerating fade and the accelerating slide keep their own
     * interpolators. The slide distance is the height read at this moment: a 40px view moves from
     * 0 to -40px, and a view with height 0 does not move. When the set ends,
     * startBrightnessAnimation queues this method again, so the cycle repeats about every two
     * seconds.
     */
    private fun fadeConfiguration(view: View) {
        val alphaAnimation = AlphaAnimation(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 2000L
        }
        val height = view.height
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            0f,
            -height.toFloat()
        ).apply {
            duration = 2000L
            isFillEnabled = true
            fillAfter = true
            interpolator = AccelerateInterpolator()
        }
        AnimationSet(false).apply {
            addAnimation(alphaAnimation)
            addAnimation(translateAnimation)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) = Unit
                override fun onAnimationStart(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) = startBrightnessAnimation(view)
            })
        }.run {
                view.startAnimation(this)
        }
    }

    /**
     * The label shrinks to nothing about its center in 300ms, while the container fades out over
     * 400ms. onHide runs when the longer fade ends, and neither animation keeps its end state.
     */
    fun hide(onHide: () -> Unit = {}) {
        val scaleAnimation =
            ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).run {
                interpolator = AccelerateInterpolator()
                duration = 300L
                this
            }
        val fadeOut = AlphaAnimation(1f, 0f).run {
            duration = 400L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) = onHide()
            })
            this
        }
        binding.bonusChallengeButtonText.startAnimation(scaleAnimation)
        binding.bonusChallengeContainer.startAnimation(fadeOut)
    }

    private fun TextView.setGradient(startColor : Int, midColor : Int, endColor : Int) {
        text = LinearGradientSpan.with(context.getString(R.string.cb_page_welcome_press_start_button), listOf(startColor, midColor, endColor))
        // A shadow with radius 8 and no offset, in the current text color, draws a glow around the
        // label.
        setShadowLayer(8f, 0f, 0f, currentTextColor)
    }

    private fun TextView.setupGradientAnimation() {
        val backgroundColor: Int = context.getColor(R.color.surface)
        val primaryColor: Int = Color.rgb(123, 50, 92)
        val secondaryColor: Int = context.getColor(R.color.secondary)

        // ValueAnimator qui crée l'effet miroir
        // Va de 0f -> 1f
        val evaluator = ArgbEvaluator()
        // Cancelling any earlier animator first leaves only one infinite animator writing to the
        // label after repeated binds.
        gradientAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE // Allow the animation to repeat indefinitely
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { valueAnimator ->
                val fraction = valueAnimator.animatedFraction
                val colorA = evaluator.evaluate(fraction, backgroundColor, secondaryColor) as Int
                val colorB = evaluator.evaluate(fraction, primaryColor, backgroundColor) as Int
                // colorC runs 0.4 ahead of the others and is capped, so from fraction 0.6 onward
                // it stays at primaryColor; at fraction 0, colorA is backgroundColor and colorB is
                // primaryColor.
                val colorC = evaluator.evaluate((fraction + 0.4f).coerceAtMost(1f), secondaryColor, primaryColor) as Int
                setGradient(colorA, colorB, colorC)
            }
        }
        gradientAnimator = animator
        animator.start()
    }

    private fun startBrightnessAnimation(imageView: View) {
        // post moves the start onto the view's message queue, so it runs after the current end
        // callback or attach call returns.
        imageView.post {
            fadeConfiguration(imageView)
        }
    }

    /**
     * Sets the click handler and starts the label gradient; each call replaces the previous
     * animator.
     */
    fun bind(context: BonusChallengePressStartButtonContext) {
        binding.root.setOnClickListener { context.onClick() }
        binding.bonusChallengeButtonText.setupGradientAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startBrightnessAnimation(binding.bonusChallengeButtonWhiteBrightness)
        // Cancelling on detach leaves isStarted false, so a reattached view restarts the colors. A
        // running animator is left alone, and before any bind there is nothing to start.
        gradientAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        gradientAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
