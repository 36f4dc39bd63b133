/*
 * Builds the updateCartProduct mutation as one nullable Boolean root field with six arguments and
 * no selection set, because the result is a scalar.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object UpdateCartProductMutationSelections {
    /**
     * Five of the six arguments read an operation variable of the same name. The cartProduct
     * argument instead reads the variable addToCartInput, so the operation must declare that name.
     * Each argument's definition comes from Mutation before its value is attached.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("updateCartProduct", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(Mutation.__updateCartProduct_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Mutation.__updateCartProduct_cartId).value(CompiledVariable("cartId")).build(), CompiledArgument.Builder(Mutation.__updateCartProduct_cartProductId).value(CompiledVariable("cartProductId")).build(), CompiledArgument.Builder(Mutation.__updateCartProduct_cartProduct).value(CompiledVariable("addToCartInput")).build(), CompiledArgument.Builder(Mutation.__updateCartProduct_dealFilter).value(CompiledVariable("dealFilter")).build(), CompiledArgument.Builder(Mutation.__updateCartProduct_forceRemoveDeal).value(CompiledVariable("forceRemoveDeal")).build())).build())
}
