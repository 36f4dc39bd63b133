package com.bralenor.dompiecraftdsm.atoms.dealCard

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Callbacks for interpreting the [DealCard] composable events.
 *
 * @param onClick The callback to be invoked when the call to action button is clicked.
 */
@ExcludeFromJacocoGeneratedReport
data class DealCartAction(
    val onClick : () -> Unit
)
