/*
 * Carries the rounded button's click callback, separate from its display state.
 */
package com.bralenor.dompiecraftdsm.atoms.states

import androidx.compose.runtime.Immutable

@Immutable
data class RoundedButtonActionState(
    val onClick: () -> Unit,
)
