/*
 * Describes the mutation that adds a custom product. The whole input travels as a single variable,
 * and the result is a bare nullable Boolean with no sub-selection.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object QuickAddCustomProductMutationSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quickAddCustomProduct",
            type = GraphQLBoolean.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.__quickAddCustomProduct_addProductBuilderToCartInput).value(CompiledVariable("addProductBuilderToCartInput")).build()
            )
        ).build()
    )
}
