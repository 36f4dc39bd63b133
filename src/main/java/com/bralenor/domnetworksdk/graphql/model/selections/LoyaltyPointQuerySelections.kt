/*
 * Describes, as Apollo compiled selections, the loyaltyPoints query: a Loyalty object with point
 * balances and text fields. It holds a cart whose product carries an image, so the image sits
 * three levels below the root field.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Loyalty
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyCart
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyCartProduct
import com.bralenor.domnetworksdk.graphql.model.type.Query

object LoyaltyPointQuerySelections {

  /**
   * This image selection asks only for url and the two focal-point integers, with no altText, so
   * it differs from the image selections in the deals query.
   */
  private val __imageBase: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build(),
      CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
      CompiledField.Builder("focalPointY", GraphQLInt.type).build()
  )

  /**
   * points is typed as GraphQLString here, while the balances in __loyaltyPoints and the deal
   * points elsewhere are GraphQLInt, so product points arrive as text.
   */
  private val __product: List<CompiledSelection> = listOf(
      CompiledField.Builder("name", GraphQLString.type).build(), 
      CompiledField.Builder("variant", GraphQLString.type).build(), 
      CompiledField.Builder("points", GraphQLString.type).build(), 
      CompiledField.Builder("imageBase", ImageBase.type).selections(__imageBase).build()
  )

  /**
   * It is declared after __product and before __loyaltyPoints because each list refers to the one
   * above it, and Kotlin initializes object properties in declaration order.
   */
  private val __cart: List<CompiledSelection> = listOf(
      CompiledField.Builder("title", GraphQLString.type).build(), 
      CompiledField.Builder("description", GraphQLString.type).build(), 
      CompiledField.Builder("product", LoyaltyCartProduct.type).selections(__product).build()
  )

  /**
   * pendingPointBalance and vestedPointBalance are both nullable integers, so nothing here
   * requires either one to be present.
   */
  private val __loyaltyPoints: List<CompiledSelection> = listOf(
      CompiledField.Builder("pendingPointBalance", GraphQLInt.type).build(), 
      CompiledField.Builder("vestedPointBalance", GraphQLInt.type).build(), 
      CompiledField.Builder("title", GraphQLString.type).build(), 
      CompiledField.Builder("message", GraphQLString.type).build(), 
      CompiledField.Builder("congratsText", GraphQLString.type).build(), 
      CompiledField.Builder("cart", LoyaltyCart.type).selections(__cart).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("loyaltyPoints", Loyalty.type).arguments(listOf(
        CompiledArgument.Builder(Query.__loyaltyPoints_cartId).value(CompiledVariable("cartId")).build(),
        CompiledArgument.Builder(Query.__loyaltyPoints_storeId).value(CompiledVariable("storeId")).build()
      )).selections(__loyaltyPoints).build()
  )
}
