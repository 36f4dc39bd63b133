/*
 * Groups a title, plain and markdown descriptions, tag data, image configs, a callout and a list
 * of ProductUpsell into one value, and every field is nullable, so readers must handle any of them
 * being absent.
 */
package com.bralenor.domdeals.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

@ExcludeFromJacocoGeneratedReport
data class ProductUpsellDetail(
    val title: String?,
    val description: String?,
    val descriptionMd: String?,
    val tagData: TagData?,
    val componentImagesConfig: List<ComponentImagesConfigFragment>?,
    val callout: String?,
    val products: List<ProductUpsell>?
)
