/*
 * Describes the quick-add-to-menu mutation, whose only result is a nullable Boolean. Unlike the
 * single-variable mutations, its input object is assembled from separate operation variables.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object QuickAddProductMenuMutationSelections {
    /**
     * The quickAddProductMenuInput argument is an object literal. Each key is an input field
     * filled from a variable of the same name, so the operation must declare all five: storeId,
     * cartId, productCode, quantity and dealFilter.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quickAddProductMenu",
            type = GraphQLBoolean.type
        )
        .arguments(
            listOf(
                CompiledArgument.Builder(Mutation.__quickAddProductMenu_quickAddProductMenuInput).value(
                    mapOf(
                        "storeId" to CompiledVariable("storeId"),
                        "cartId" to CompiledVariable("cartId"),
                        "productCode" to CompiledVariable("productCode"),
                        "quantity" to CompiledVariable("quantity"),
                        "dealFilter" to CompiledVariable("dealFilter")
                    )
                ).build()
            )
        ).build()
    )
}
