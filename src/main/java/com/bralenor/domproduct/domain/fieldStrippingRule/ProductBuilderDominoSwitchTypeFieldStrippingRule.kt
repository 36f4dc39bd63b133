/*
 * Targets switcherType on MenuOptions in the product builder query, enabled by the same single
 * banner menu options check as the component image rule, so both turn on and off together.
 */
package com.bralenor.domproduct.domain.fieldStrippingRule

import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import kotlinx.coroutines.runBlocking

/**
 * This FieldStrippingRule removes the switcherType field from
 * the "menuOptions" field of GraphQL [ProductBuilderQuery].
 */
class ProductBuilderDominoSwitchTypeFieldStrippingRule(
    private val singleBannerMenuOptionsUseCase: SingleBannerMenuOptionsUseCase,
) : FieldStrippingRule {
    override val operations = setOf(ProductBuilderQuery::class)

    override val fields = setOf(ProductBuilderQuery.MenuOptions::switcherType)

    /**
     * runBlocking blocks the caller until the suspending feature check completes, on every call.
     */
    override fun isEnabled() = runBlocking { singleBannerMenuOptionsUseCase.isFeatureEnabled() }

}
