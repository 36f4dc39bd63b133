/*
 * Tells the field-stripping interceptor to strip the description of upsell products for
 * CartByIdQuery operations, but only while SliceSauceMenuPriceDescriptionUseCase reports its
 * feature enabled.
 */
package com.bralenor.domcart.domain.fieldStrippingRule

import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCase
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlinx.coroutines.runBlocking

class GetCartFieldStrippingRule(
    private val sliceSauceMenuPriceDescriptionUseCase: SliceSauceMenuPriceDescriptionUseCase,
) : FieldStrippingRule {
    override val operations: Set<KClass<*>> = setOf(CartByIdQuery::class)

    override val fields: Set<KProperty1<*, *>> = setOf(
        CartByIdQuery.CartUpsellProduct::description
    )

    override val selectionPath: String?
        get() = super.selectionPath

    override fun isEnabled(): Boolean {
        // runBlocking bridges the suspending flag check into this synchronous override, blocking
        // the calling thread until the check completes.
        return runBlocking { sliceSauceMenuPriceDescriptionUseCase.isFeatureEnabled() }
    }
}
