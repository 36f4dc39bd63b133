/*
 * Carries the Venmo button click callback, which defaults to a no-op until a caller supplies one.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class VenmoActionState(
    val onVenmoButtonClicked: () -> Unit = {},
)
