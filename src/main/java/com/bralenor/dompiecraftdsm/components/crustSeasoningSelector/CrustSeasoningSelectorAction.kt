/*
 * Holds the callback run when an unselected row is clicked.
 */
package com.bralenor.dompiecraftdsm.components.crustSeasoningSelector

data class CrustSeasoningSelectorAction(
    val onCrustSeasoningChange: () -> Unit,
)
