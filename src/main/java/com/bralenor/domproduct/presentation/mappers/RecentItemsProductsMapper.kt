/*
 * Maps previous-order categories to RecentItemsProducts, one per category in input order, each
 * holding one RecentItemsProduct per product. Nullable text becomes empty strings and nullable
 * numbers become zero through orZero. The selected options, side options and cooking instructions
 * are copied unchanged into a ProductBuilderInfo so the item can be rebuilt. A category with no
 * products still yields an entry with an empty product list.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.domproduct.domain.model.PreviousOrderCategory
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProduct
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProducts

class RecentItemsProductsMapper : Mapper<List<PreviousOrderCategory>, List<RecentItemsProducts>> {
    override fun map(from: List<PreviousOrderCategory>): List<RecentItemsProducts> {
        // Collects results in a mutable list, which is returned typed as a read-only List.
        val finalList = arrayListOf<RecentItemsProducts>()
        from.forEach { category ->
            val items = category.products.map { product ->
                RecentItemsProduct(
                    productId = product.productId,
                    productKey = product.productKey.orEmpty(),
                    name = product.name.orEmpty(),
                    description = product.description.orEmpty(),
                    quantity = product.quantity.orZero(),
                    maxQuantity = product.maxQuantity.orZero(),
                    tileType = product.tileType.orEmpty(),
                    imageUrl = product.image?.url.orEmpty(),
                    productBuilderInfo = ProductBuilderInfo(
                        productCode = product.productCode.orEmpty(),
                        baseCode = product.baseCode.orEmpty(),
                        sizeCode = product.sizeCode.orEmpty(),
                        selectedOptions = product.selectedOptions,
                        selectedSideOptions = product.selectedSideOptions,
                        selectedCookingInstructions = product.selectedCookingInstructions
                    ),
                    isLoading = product.isLoading,
                    disclaimerIcons = product.disclaimerIcons?.map {
                        // Each raw disclaimer entry is wrapped in a DisclaimerIcon. The resulting
                        // list, which is null when the product has no disclaimers, is then
                        // converted by disclaimerOptionsToStringList.
                        DisclaimerIcon(it)
                    }.disclaimerOptionsToStringList()
                )
            }
            // Added even when items is empty, so the output always has the same length as the
            // input.
            finalList.add(
                RecentItemsProducts(
                    categoryName = category.categoryName,
                    products = items
                )
            )
        }
        return finalList
    }
}
