package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.runtime.Composable

/** Composable lambdas shared by the animated drawer. */
internal object ComposableSingletonsAnimatedDrawerKt {
    // Empty content
    internal val animatedDrawerLambda: @Composable () -> Unit = {}
}
