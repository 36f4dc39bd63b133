/*
 * Carries one deal's details as an immutable value, pairing its code, name and action with display
 * texts, slots, product groups, an optional price and an upsell.
 */
package com.bralenor.domcommons.domain.models.deal

import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

/**
 * Only componentImagesConfig has a default, so a call that omits it must pass dealPopupUpsell by
 * name.
 */
data class DealDetails(
    val code: String,
    val name: String,
    val action: DealAction,
    val actionId: String?,
    val actionLabel: String?,
    val callout: String,
    val description: String?,
    val legalCopy: String?,
    val termsAndConditions: String?,
    val categoryDisclaimer: String?,
    val slotCode: String?,
    val slotsDescription: String?,
    val slotsProgress: String,
    val national: Boolean,
    val price: Price?,
    val detailImageBase: String?,
    val slots: List<Slot>,
    val productGroups: List<ProductGroup>,
    val componentImagesConfig: List<ComponentImagesConfigFragment>? = null,
    val dealPopupUpsell: DealPopupUpsell?
)
