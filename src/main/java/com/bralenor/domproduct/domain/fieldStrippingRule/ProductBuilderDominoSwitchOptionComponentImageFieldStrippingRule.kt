/*
 * Pairs the product builder query with Value5's componentImagesConfig at the menu option values
 * path, gated by the single banner menu options check also used by the switch type rule.
 */
package com.bralenor.domproduct.domain.fieldStrippingRule

import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import kotlinx.coroutines.runBlocking

/**
 * This FieldStrippingRule removes the componentImagesConfig field from
 * the "values" field of GraphQL [ProductBuilderQuery].
 */
class ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule(
    private val singleBannerMenuOptionsUseCase: SingleBannerMenuOptionsUseCase,
) : FieldStrippingRule {
    override val operations = setOf(ProductBuilderQuery::class)

    /**
     * This is a property reference, so removing or renaming this field in the generated Value5
     * type breaks compilation.
     */
    override val fields = setOf(ProductBuilderQuery.Value5::componentImagesConfig)

    override val selectionPath = SELECTION_PATH

    override fun isEnabled() = runBlocking { singleBannerMenuOptionsUseCase.isFeatureEnabled() }

    companion object {
        const val SELECTION_PATH = "product.menuOptions.values"
    }
}
