/*
 * Bundles two button click callbacks so they travel as one value.
 */
package com.bralenor.domprofile.presentation.state

data class CongratulationsContentActionState(
    val onLearnMoreButtonClick: () -> Unit,
    val onViewTrackerButtonClick: () -> Unit
)
