/*
 * Describes the mutation that adds several products at once and returns only a nullable Boolean.
 * Its input object is built from five separate operation variables.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object QuickAddProductsMutationSelections {
    /**
     * quickAddProductsInput is assembled field by field from variables of the same names. The
     * whole product list comes in through the single products variable, and
     * avoidProductDuplication is passed through unchanged.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quickAddProducts",
            type = GraphQLBoolean.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.__quickAddProducts_quickAddProductsInput).value(
                    mapOf(
                        "storeId" to CompiledVariable("storeId"),
                        "cartId" to CompiledVariable("cartId"),
                        "dealCode" to CompiledVariable("dealCode"),
                        "avoidProductDuplication" to CompiledVariable("avoidProductDuplication"),
                        "products" to CompiledVariable("products")
                    )
                ).build()
            )
        ).build()
    )
}
