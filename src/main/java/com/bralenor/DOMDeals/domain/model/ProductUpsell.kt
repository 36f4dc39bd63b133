/*
 * Plain holder for an upsell product's code, id, name, prices and callouts. Unlike the other
 * models here, it is not Parcelable and keeps GraphQL image fragments unchanged.
 */
package com.bralenor.domdeals.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

@ExcludeFromJacocoGeneratedReport
data class ProductUpsell(
    val code: String?,
    val productId: String?,
    val name: String?,
    val componentImagesConfig: List<ComponentImagesConfigFragment>?,
    val price: String?,
    val discountPrice: String?,
    val callout: String?,
    val calloutInProgress: String?
)
