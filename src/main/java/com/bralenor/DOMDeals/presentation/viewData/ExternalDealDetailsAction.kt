package com.bralenor.domdeals.presentation.viewData

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 *  Callbacks for the external deal details screen.
 */
@ExcludeFromJacocoGeneratedReport
data class ExternalDealDetailsAction(
    val onDealAdded: (Any?) -> Unit,
    val onBack: () -> Unit,
    val onDispose: (Any?, Any?) -> Unit,
)
