/*
 * Display data for one upsell product cell. Prices and callouts are plain strings. The image
 * config is held as the network fragment type rather than ComponentImagesConfigUIModel, and it is
 * the only nullable field.
 */
package com.bralenor.domdeals.presentation.uiModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

@ExcludeFromJacocoGeneratedReport
data class ProductUpsellCellUIModel(
    val code: String,
    val name: String,
    val componentImage: ComponentImagesConfigFragment?,
    val price: String,
    val discountPrice: String,
    val callout: String,
    val calloutInProgress: String
)
