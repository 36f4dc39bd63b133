/*
 * Launches a keyed effect that passes its key to the block only when non-null.
 */
package com.bralenor.domcommons.domain.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun <T> LaunchedEffectApplicable(key1: T, block: suspend (T) -> Unit) {
    LaunchedEffect(key1) {
        key1?.let { block(key1) }
    }
}
