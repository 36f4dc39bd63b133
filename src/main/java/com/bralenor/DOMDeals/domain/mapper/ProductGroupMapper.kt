/*
 * Builds upsell product entries from a bundle deal's product groups, reading only the first group.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domdeals.domain.model.ProductUpsell
import com.bralenor.domnetworksdk.graphql.model.BundleDealQuery

class ProductGroupMapper {
    fun map(from: List<BundleDealQuery.ProductGroup>?): List<ProductUpsell>? {
        // The result is null when the group list is null or empty, or when the first group's
        // products are null. Null products are skipped, so the result can be an empty list.
        return from?.firstOrNull()?.products?.mapNotNull { product ->
            product?.let {
                // The second argument is always null. Image configs keep their raw fragments, with
                // null entries dropped and a missing list turned into an empty one.
                ProductUpsell(
                    it.code,
                    null,
                    it.name,
                    it.componentImagesConfig?.mapNotNull { componentImagesConfig ->
                        componentImagesConfig?.componentImagesConfigFragment
                    } ?: emptyList(),
                    it.price,
                    it.discountPrice,
                    it.callout,
                    it.calloutInProgress
                )
            }
        }
    }
}
