/*
 * Display data for one previously ordered pizza; isLoading is the only mutable field and defaults
 * to false, and disclaimerIcons may be null.
 */
package com.bralenor.domcommons.presentation.rePizza

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PreviousOrderPizzaViewData(
    val name: String,
    val description: String,
    val productKey: String,
    val imageUrl: String,
    var isLoading: Boolean = false,
    val disclaimerIcons: List<String>?
)
