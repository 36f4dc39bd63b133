/*
 * Declares a field-stripping rule for the product builder query that names isDisabled on Value6
 * under the flight option values path, enabled by the early access release flag.
 */
package com.bralenor.domproduct.domain.fieldStrippingRule

import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking

class GetProductBuilderFieldStrippingRule(
    private val earlyAccessProductBuilderReleaseFlagUseCase: EarlyAccessProductBuilderReleaseFlagUseCase,
) : FieldStrippingRule {
    override fun isEnabled(): Boolean {
        // runBlocking holds the calling thread until the suspending flag check returns, and runs
        // again on every call.
        return runBlocking {
            earlyAccessProductBuilderReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    override val operations: Set<KClass<*>> = setOf(ProductBuilderQuery::class)

    override val fields = setOf(ProductBuilderQuery.Value6::isDisabled)

    override val selectionPath: String = SELECTION_PATH

    companion object {
        const val SELECTION_PATH = "product.flightOptions.options.values"
    }
}
