/*
 * Describes one deal for display, with its text, price, lockup, tile type and image configs. Only
 * code, name, both flags and the tile type are non-nullable.
 */
package com.bralenor.domcommons.domain.models.deal

import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.dompiecraftdsm.components.deals.DealTileType

data class Deals(
    val code: String,
    val name: String,
    val tileSubtitle: String?,
    val shortDescription: String?,
    val ribbon: String?,
    val termsAndConditions: String?,
    val disclaimer: String?,
    val tagDescriptionMarkdown: String?,
    val hasSlots: Boolean,
    val national: Boolean,
    val price: Price?,
    val tileImageBaseUrl: String?,
    val lockup: Lockup?,
    val dealTileType: DealTileType,
    val componentImagesConfig: List<ComponentImagesConfigFragment>? = null,
)
