/*
 * Describes the response tree for the mutation that adds a coupon to a cart. Five variables are
 * passed straight through as arguments of quickAddCouponToCart, and the result, an AddedDeal, is
 * read back through __quickAddCouponToCart.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.AddedDeal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object QuickAddCouponToCartMutationSelections {
    /**
     * The result is a nullable addDeal flag and a nullable message. Neither is required, so
     * callers must handle both being null.
     */
    private val __quickAddCouponToCart = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "addDeal",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Each schema argument of quickAddCouponToCart is bound one-to-one to a variable of the same
     * name: cartId, couponCode, productCode, slotCode and storeId.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quickAddCouponToCart",
            type = AddedDeal.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.__quickAddCouponToCart_cartId).value(CompiledVariable("cartId")).build(),
                CompiledArgument.Builder(Mutation.__quickAddCouponToCart_couponCode).value(CompiledVariable("couponCode")).build(),
                CompiledArgument.Builder(Mutation.__quickAddCouponToCart_productCode).value(CompiledVariable("productCode")).build(),
                CompiledArgument.Builder(Mutation.__quickAddCouponToCart_slotCode).value(CompiledVariable("slotCode")).build(),
                CompiledArgument.Builder(Mutation.__quickAddCouponToCart_storeId).value(CompiledVariable("storeId")).build()
            )
        ).selections(__quickAddCouponToCart).build()
    )
}
