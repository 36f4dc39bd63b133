/*
 * Display data for the RePizza view. Every text field is nullable, the previous-order pizza list
 * defaults to empty and navigateToPDPArgs defaults to null, so callers can omit both.
 */
package com.bralenor.domcommons.presentation.rePizza

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.NavigateToPDPArgs

@ExcludeFromJacocoGeneratedReport
data class RePizzaViewData (
    val modalTitle: String?,
    val heading: String?,
    val description: String?,
    val acceptText: String?,
    val declineText: String?,
    val previousOrderPizzaList : List<PreviousOrderPizzaViewData> = emptyList(),
    val navigateToPDPArgs: NavigateToPDPArgs? = null,
)
