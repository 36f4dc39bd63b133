/*
 * Describes the addCouponToCart mutation response for the Apollo runtime: a root field of type
 * AddedDeal with four arguments, whose nested selection reads the same addDeal and message pair as
 * the cart upsell deal mutation.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.AddedDeal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddCouponToCartMutationSelections {
  /**
   * Must stay above __root, which reads it during object initialization; neither field is marked
   * notNull, so a missing flag or message arrives as null.
   */
  private val __addCouponToCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addDeal",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The four argument entries carry their Mutation definitions only; no value is attached in this
   * list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addCouponToCart",
      type = AddedDeal.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addCouponToCart_addToCartInput)
        .build(),
        CompiledArgument.Builder(Mutation.__addCouponToCart_cartId)
        .build(),
        CompiledArgument.Builder(Mutation.__addCouponToCart_couponCode)
        .build(),
        CompiledArgument.Builder(Mutation.__addCouponToCart_storeId)
        .build()
      )
    )
    .selections(__addCouponToCart)
    .build()
  )
}
