/*
 * A Compose effect that restarts on each key change and runs its block only when the key is
 * non-null.
 */
package com.bralenor.domcommons.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun <T> LaunchedEffectApplicable(
    key1: T?,
    block: suspend (T?) -> Unit
) {
    LaunchedEffect(key1 = key1) {
        key1?.let {
            block(it)
        }
    }
}
