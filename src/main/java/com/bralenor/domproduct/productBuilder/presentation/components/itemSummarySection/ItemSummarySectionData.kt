/*
 * Bundles the summary item models with their optional disclaimer messages, so a single value
 * carries everything the item summary section displays.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ItemSummaryUIModel

/**
 * disclaimerMessages has no default, so callers must pass null explicitly, and null stays distinct
 * from an empty list.
 */
@ExcludeFromJacocoGeneratedReport
data class ItemSummarySectionData(
    val items: List<ItemSummaryUIModel>,
    val disclaimerMessages: List<DisclaimerDescriptions>?
)
