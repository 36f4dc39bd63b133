/*
 * Turns the incoming isVisibleCoachMark flag into change notifications. A remembered boolean holds
 * the last value seen, and onStateChanged fires only when the flag differs from it, so
 * recompositions with the same value stay silent.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue

@Composable
internal fun InvokePageView(
    isVisibleCoachMark: Boolean,
    onStateChanged: (Boolean) -> Unit
) {

    val coachMarkState = remember { mutableStateOf(false) }

    // For example, with the stored value false and the flag true, onStateChanged(true) fires once,
    // and later true passes do nothing until the flag turns false.
    if (coachMarkState.value.isFalse() && isVisibleCoachMark.isTrue()) {
        coachMarkState.value = isVisibleCoachMark
        onStateChanged(true)
    }

    if (coachMarkState.value.isTrue() && isVisibleCoachMark.isFalse()) {
        coachMarkState.value = isVisibleCoachMark
        onStateChanged(false)
    }
}
