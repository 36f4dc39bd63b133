package com.bralenor.domcart.presentation.component

import com.bralenor.domcart.presentation.model.AddItemsToDealModel

/**
 * Every field taken from addMoreProducts becomes null when it is absent; the deal code is always passed
 * through as code.
 */
internal fun WholeCartDealData.toAddItemsToDealModel() = AddItemsToDealModel(
    actionId = addMoreProducts?.actionId,
    actionLabel = addMoreProducts?.actionLabel,
    progress = addMoreProducts?.progress,
    slotCode = addMoreProducts?.slotCode,
    code = dealCode
)
