/*
 * Callback that reads result.c from each p0 it receives, wraps it in l and stores it in
 * headerTextSize.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.p0
import androidx.compose.ui.unit.l

internal class HeaderTextSizeLambda(
    private val headerTextSize: MutableState<Any?>,
) : (p0) -> Unit {
    override fun invoke(result: p0) {
        val layoutSize = result.c
        // Each call overwrites the state, so readers see only the latest result.
        headerTextSize.value = l(layoutSize)
    }
}
