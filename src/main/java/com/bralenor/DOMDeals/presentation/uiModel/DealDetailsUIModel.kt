package com.bralenor.domdeals.presentation.uiModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domcommons.presentation.models.ComponentImagesConfigUIModel

/**
 * Data class representing the UI model for deal details.
 * This model contains all display information for a deal.
 */
@ExcludeFromJacocoGeneratedReport
data class DealDetailsUIModel(
    val code: String,
    val virtualCode: String?,
    val productUpsellCode: String?,
    val image: String?,
    val action: DealAction,
    val actionId: String?,
    val actionLabel: String?,
    val buttonLabel: String,
    val description: String?,
    val dealName: String?,
    val termsAndConditions: String?,
    val categoryDisclaimer: String?,
    val legalCopy: String?,
    val national: Boolean,
    val price: PriceUIModel?,
    val hasSlots: Boolean?,
    val slotCode: String?,
    val slotProgress: String,
    val slotDescription: String?,
    val slots: List<DealSlotsUIModel>,
    val isButtonLoading: Boolean,
    val deliveryFeeNotice: String?,
    val disclaimerIcons: List<String>?,
    val componentImagesConfig: List<ComponentImagesConfigUIModel>,
    val minimumCustomerAmount: Double? = null
)
