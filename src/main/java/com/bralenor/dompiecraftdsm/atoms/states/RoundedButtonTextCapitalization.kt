/*
 * Lists the casing options for a rounded button's title as a closed set of singletons.
 */
package com.bralenor.dompiecraftdsm.atoms.states

import androidx.compose.runtime.Stable

@Stable
sealed class RoundedButtonTextCapitalization {
    data object None : RoundedButtonTextCapitalization()
    data object Uppercase : RoundedButtonTextCapitalization()
    data object CapitalizeWords : RoundedButtonTextCapitalization()
}
