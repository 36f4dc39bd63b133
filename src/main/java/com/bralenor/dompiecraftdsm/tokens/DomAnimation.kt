/*
 * Holds shared animation tokens: a 400 ms fade-in and fade-out built from the same tween with no
 * delay and a custom ease-out curve, plus a separate 200 ms click duration given as a Long.
 */
package com.bralenor.dompiecraftdsm.tokens

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object DomAnimation {

    const val ANIMATION_DURATION_400_MS = 400

    private const val ANIMATION_DELAY_MS = 0

    /** Ease-out curve: 1 - (1 - 0.8x)² */
    private val customEasingBezier = Easing { x ->
        1 - (1 - x * 0.8f) * (1 - x * 0.8f)
    }

    /**
     * Halfway through, x = 0.5 gives 1 - 0.6² = 0.64, so opacity changes quickly at first and
     * slows toward the end.
     */
    val FadeIn400MS = fadeIn(
        animationSpec = tween(ANIMATION_DURATION_400_MS, ANIMATION_DELAY_MS, easing = customEasingBezier)
    )

    val FadeOut400MS = fadeOut(
        animationSpec = tween(ANIMATION_DURATION_400_MS, ANIMATION_DELAY_MS, easing = customEasingBezier)
    )

    const val CLICK_ANIMATION_DURATION_200_MS = 200L
}
