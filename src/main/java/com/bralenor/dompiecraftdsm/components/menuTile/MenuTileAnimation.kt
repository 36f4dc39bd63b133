/*
 * Builds the AnimatedContent transition for a Boolean cart state, where content slides
 * horizontally and fades while the container size animates over 300 ms. cartAnimation hands out a
 * remembered lambda that calls cartEnterExitTransition, which picks the slides from the direction
 * of the state change and takes its size keyframes from cartOffsetSpec.
 */
package com.bralenor.dompiecraftdsm.components.menuTile

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntSize

/**
 * remember keeps the same lambda instance across recompositions.
 */
@Composable
fun cartAnimation(): AnimatedContentTransitionScope<Boolean>.() -> ContentTransform {
    return remember<AnimatedContentTransitionScope<Boolean>.() -> ContentTransform> {
        {
            cartEnterExitTransition(this)
        }
    }
}

private fun cartEnterExitTransition(
    scope: AnimatedContentTransitionScope<Boolean>
): ContentTransform {
    val enterTransition: EnterTransition
    val exitTransition: ExitTransition
    // Boolean ordering makes this true only for false to true; an unchanged state or true to false
    // takes the else branch.
    if (scope.targetState > scope.initialState) {
        // The offset helpers receive the content's full width, so returning it unchanged starts or
        // ends the slide one full width to the right.
        enterTransition =
            slideInHorizontally(initialOffsetX = ::keepEnterDelay) + fadeIn()
        exitTransition =
            slideOutHorizontally(targetOffsetX = ::keepExitDelay) + fadeOut()
    } else {
        enterTransition =
            slideInHorizontally(initialOffsetX = ::keepDelay) + fadeIn()
        // Exiting content travels only half its width, e.g. 200 px wide moves 100 px, while fading
        // out.
        exitTransition = slideOutHorizontally(targetOffsetX = { delay -> halveDelay(delay) }) +
                fadeOut()
    }
    return with(scope) { enterTransition.togetherWith(exitTransition) using SizeTransform { initialSize, targetSize ->
        return@SizeTransform cartOffsetSpec(
            scope,
            initialSize,
            targetSize
        )
    } }
}

private fun keepEnterDelay(delay: Int) = delay

private fun keepExitDelay(delay: Int) = delay

private fun keepDelay(delay: Int) = delay

private fun halveDelay(delay: Int) = delay / 2

private fun cartOffsetSpec(
    scope: AnimatedContentTransitionScope<Boolean>,
    initialSize: IntSize,
    targetSize: IntSize
): FiniteAnimationSpec<IntSize> {
    // Going to true, width reaches its target by 150 ms while height is held, then height catches
    // up by 300 ms.
    return if (scope.targetState) {
        keyframes {
            IntSize(targetSize.width, initialSize.height) at 150
            durationMillis = 300
        }
    } else {
        keyframes {
            // Going to false, both dimensions reach the target by 150 ms and hold until 300 ms.
            targetSize at 150
            durationMillis = 300
        }
    }
}
