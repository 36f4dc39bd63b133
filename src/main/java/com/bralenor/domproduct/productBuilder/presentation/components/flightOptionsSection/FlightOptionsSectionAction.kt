/*
 * Bundles the section's callbacks, and every one defaults to a no-op, so callers override only
 * those they handle.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class FlightOptionsSectionAction(
    val onClick: (String, String, String?) -> Unit = { _, _, _ -> },
    val onInteraction: () -> Unit = {},
    val onClickSignIn: () -> Unit = {},
)
