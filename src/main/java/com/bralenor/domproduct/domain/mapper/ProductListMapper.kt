/*
 * Converts the product list from a products query into domain Product objects, attaching the same
 * query-level disclaimer descriptions to every product. The public suspend map reads the calories
 * flag once and passes it into the private list extension. Every product in one call therefore
 * sees the same flag value. A null list becomes an empty list.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase

class ProductListMapper(
    private val tagDataMapper: Mapper<TagsFragment, TagData>,
    private val optInMapper: OptInMapper,
    private val caloriesCounterFeatureFlagUseCase: CaloriesCounterFeatureFlagUseCase
) {

    /**
     * Not suspend; it takes the already-read flag so the per-product loop makes no flag calls.
     */
    private fun List<ProductsQuery.Product>.map(
        disclaimerDescriptions: List<ProductsQuery.DisclaimerDescription?>?,
        isCaloriesCounterFeatureFlagEnabled: Boolean,
    ): List<Product> {
        // The upcharge price label replaces the name whenever it is non-null. A missing quantity
        // becomes 0. Null disclaimer entries are dropped, and the shared list is re-mapped for
        // each product. Cals and servings are both null while the flag is off.
        return this.map { product ->
            Product(
                description = product.description,
                productType = product.productType,
                code = product.code,
                price = product.price,
                size = product.size,
                id = product.id,
                path = product.path,
                image = product.image,
                isPopular = product.isPopular,
                name = product.upChargePriceLabel ?: product.name,
                maxQuantity = product.maxQuantity,
                quantity = product.quantity ?: 0,
                cartProductId = product.cartProductId,
                isBuildYourOwn = product.isBuildYourOwn,
                tileType = product.tileType,
                optIn = optInMapper.map(product.optIn),
                tagData = product.tags?.tagsFragment?.let(tagDataMapper::map),
                disclaimerIcons = product.disclaimerIcons?.map { DisclaimerIcon(it?.id) },
                disclaimerDescriptions = disclaimerDescriptions?.mapNotNull { it?.let { DisclaimerDescriptions(it.id, it.descriptionMarkdown) } },
                cals = if (isCaloriesCounterFeatureFlagEnabled) product.cals else null,
                servings = if (isCaloriesCounterFeatureFlagEnabled) product.servings else null
            )
        }
    }

    suspend fun map(
        from: List<ProductsQuery.Product>?,
        disclaimerDescriptions: List<ProductsQuery.DisclaimerDescription?>?,
    ): List<Product> {
        val isCaloriesCounterFeatureFlagEnabled = caloriesCounterFeatureFlagUseCase.isFeatureFlagEnabled()
        // Reads the flag before checking for a null list, so it is queried even when there are no
        // products.
        return from?.map(disclaimerDescriptions, isCaloriesCounterFeatureFlagEnabled) ?: listOf()
    }
}
