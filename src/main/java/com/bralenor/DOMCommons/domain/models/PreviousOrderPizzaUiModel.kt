package com.bralenor.domcommons.domain.models

/**
 * UI model representing a previous order pizza modal list item
 */
data class PreviousOrderPizzaUiModel(
    val name: String = "",
    val description: String = "",
    val productKey: String = "",
    val imageUrl: String = "",
    var isLoading: Boolean = false
)
