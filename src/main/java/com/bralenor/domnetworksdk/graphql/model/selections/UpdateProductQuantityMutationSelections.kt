/*
 * Builds the updateProductQuantity mutation as one nullable Boolean root field with six arguments
 * and no selection set, since the result is a scalar.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object UpdateProductQuantityMutationSelections {
    /**
     * Each of the six arguments reads an operation variable with the same name as the argument, so
     * renaming a variable in the operation means renaming it here too. The arguments are listed in
     * alphabetical order by name.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("updateProductQuantity", GraphQLBoolean.type).arguments(// each argument's definition is read before the argument is built
        listOf(
            CompiledArgument.Builder(Mutation.__updateProductQuantity_cartId).value(CompiledVariable("cartId")).build(),
            CompiledArgument.Builder(Mutation.__updateProductQuantity_dealCode).value(CompiledVariable("dealCode")).build(),
            CompiledArgument.Builder(Mutation.__updateProductQuantity_forceRemoveDeal).value(CompiledVariable("forceRemoveDeal")).build(),
            CompiledArgument.Builder(Mutation.__updateProductQuantity_productInstanceId).value(CompiledVariable("productInstanceId")).build(),
            CompiledArgument.Builder(Mutation.__updateProductQuantity_quantity).value(CompiledVariable("quantity")).build(),
            CompiledArgument.Builder(Mutation.__updateProductQuantity_storeId).value(CompiledVariable("storeId")).build()
        )).build())
}
