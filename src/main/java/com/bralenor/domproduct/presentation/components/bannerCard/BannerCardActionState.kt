/*
 * Carries the single callback that both the banner card and its button invoke when tapped.
 */
package com.bralenor.domproduct.presentation.components.bannerCard

data class BannerCardActionState(
    val onClick: () -> Unit,
)
