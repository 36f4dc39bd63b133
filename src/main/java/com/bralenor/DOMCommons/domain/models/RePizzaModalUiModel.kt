package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.NavigateToPDPArgs

/**
 * UI model representing a previous order re-order pizza modal
 */
@ExcludeFromJacocoGeneratedReport
data class RePizzaModalUiModel(
    val modalTitle: String = "",
    val acceptText: String = "",
    val declineText: String = "",
    val description: String = "",
    val heading: String = "",
    val previousOrderPizzaList: List<PreviousOrderPizzaUiModel> = emptyList(),
    val navigateToPDPArgs: NavigateToPDPArgs? = null
)
