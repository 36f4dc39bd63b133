/*
 * Holds one deal slot's display state, pairing the domain action and section types with UI flags,
 * labels, an image and an optional selected product.
 */
package com.bralenor.domdeals.presentation.uiModel

import com.bralenor.domcommons.domain.models.deal.DealSlotAction
import com.bralenor.domcommons.domain.models.deal.DealSlotSection

/**
 * No field has a default, so every value, including the nullable ones, must be supplied; disabled,
 * canEdit and canRemove are set independently.
 */
data class DealSlotsUIModel(
    val code:String,
    val action: DealSlotAction,
    val actionId: String?,
    val actionLabel: String?,
    val callout: String?,
    val disabled: Boolean,
    val canEdit: Boolean,
    val canRemove: Boolean,
    val upsellDealImage: String,
    val selectedProduct: SelectedDealProductUIModel?,
    val dealSlotSection: DealSlotSection
)
