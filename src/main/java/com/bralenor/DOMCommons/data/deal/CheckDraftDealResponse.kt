package com.bralenor.domcommons.data.deal

/**
 * This class represents a response for a [CommonDealsProvider.checkDraftDeal] call.
 */
data class CheckDraftDealResponse(
    val dealCode: String?,
    val hasDraftDeal: Boolean?,
    val message: ValidationMessageResponse?,
    val isDealAddedToCart: Boolean?
)
