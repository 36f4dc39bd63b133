/*
 * Converts a deal into the model used to add items to it.
 */
package com.bralenor.domcart.presentation.component

import com.bralenor.domcart.presentation.model.AddItemsToDealModel

/**
 * The four add-more values are all null when addMoreProducts is null, while dealCode is always
 * passed.
 */
fun CartDealsData.toAddItemsToDealModel() = AddItemsToDealModel(
    addMoreProducts?.actionId,
    addMoreProducts?.actionLabel,
    addMoreProducts?.progress,
    addMoreProducts?.slotCode,
    dealCode
)
