/*
 * Shows a bonus challenge win banner: a title text plus three images that slide horizontally. The
 * layout is inflated lazily and added as a child in init. Callers then call bind, which sets the
 * title and starts the staggered slide animations. Binding fails fast with a NullPointerException
 * that names the first required view the layout lacks.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.bralenor.digitalwallet.components.DigitalWalletAnimations
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.databinding.BonusChallengeWinnerBinding

class BonusChallengeWinnerComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DigitalWalletBindings, DigitalWalletAnimations {

    // Inflates the layout and binds its views, reporting the first required view that is missing
    private val binding: BonusChallengeWinnerBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.view_bonus_challenge_winner, null, false)
        // missingId is advanced just before each lookup, so a failed lookup leaves that view's ID
        // in place. For example, a layout without the points text leaves bonus_challenge_points.
        var missingId = R.id.bonus_challenge_button_background
        // The button background and the guideline are only checked for presence; they are not kept
        // in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.bonus_challenge_button_background) as ImageView? != null) {
            missingId = R.id.bonus_challenge_guideline_one
            if (ViewBindings.findChildViewById<View>(view, R.id.bonus_challenge_guideline_one) as Guideline? != null) {
                missingId = R.id.bonus_challenge_horizontal_brightness
                val leftImage =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.bonus_challenge_horizontal_brightness)
                if (leftImage != null) {
                    missingId = R.id.bonus_challenge_points
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.bonus_challenge_points)
                    if (titleView != null) {
                        missingId = R.id.bonus_challenge_vertical_first_brightness
                        val rightImage =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.bonus_challenge_vertical_first_brightness)
                        if (rightImage != null) {
                            missingId = R.id.bonus_challenge_vertical_second_brightness
                            val bottomImage =
                                ViewBindings.findChildViewById<ImageView>(view, R.id.bonus_challenge_vertical_second_brightness)
                            if (bottomImage != null) {
                                // The layout root must be a CoordinatorLayout, or this cast throws
                                // ClassCastException.
                                return@lazy BonusChallengeWinnerBinding(
                                    view as CoordinatorLayout, leftImage, titleView, rightImage, bottomImage
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * A null title falls back to the bonuschallenge_win_default_title string before bindShadow is
     * called with white and 4f.
     */
    private fun bindTitle(title: String?) = binding.titleView.apply {
        text = title ?: context.getString(R.string.bonuschallenge_win_default_title)
        bindShadow(Color.WHITE, 4f)
    }

    private fun startAnimation() {
        binding.apply {
            // The left image runs from -150 to 1000 px over 1500 ms, starting after 20 ms. The
            // right and bottom images run from -40 to the default 800 over 2000 ms, starting at
            // 600 and 900 ms, so they follow one after another.
            binding.leftImage.startAnimation(translateAnimation(-150f, 1000f, 20, 1500))
            binding.rightImage.startAnimation(translateAnimation(-40f, startOffset = 600))
            binding.bottomImage.startAnimation(translateAnimation(-40f, startOffset = 900))
        }
    }

    /**
     * Builds a slide along x only. isFillEnabled with fillAfter keeps the view at its end offset
     * once the slide finishes, and the accelerate interpolator makes it speed up toward the end.
     */
    private fun translateAnimation(
        fromX: Float,
        toX: Float = 800f,
        startOffset: Long,
        duration: Long = 2000
    ): TranslateAnimation {
        val animation = TranslateAnimation(fromX, toX, 0f, 0f)
        animation.duration = duration
        animation.isFillEnabled = true
        animation.fillAfter = true
        animation.interpolator = AccelerateInterpolator()
        animation.startOffset = startOffset
        return animation
    }

    /**
     * Each call sets the text again and restarts all three animations from their offsets.
     */
    fun bind(title: String?) {
        bindTitle(title)
        startAnimation()
    }

    /**
     * Reading binding here forces the lazy inflation during construction, so the views exist
     * before bind is called.
     */
    init {
        addView(binding.root)
    }

}
