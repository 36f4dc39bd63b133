package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Loyalty
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyCart
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyCartProduct
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Field selection for the loyalty points query. It nests three levels deep: points, then cart,
 * then product, then image.
 */
object LoyaltyPointQuerySelections {

  /**
   * This image selection omits altText, unlike the image selections in the deals query. A product
   * image here therefore never carries alt text.
   */
  private val __imageBase: List<a> = listOf(
      k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
      k("focalPointX", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
      k("focalPointY", GraphQLInt.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Here points is selected as a GraphQLString, while the point balances below are GraphQLInt.
   * Code reading the product points must treat them as text.
   */
  private val __product: List<a> = listOf(
      k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("variant", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("points", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("imageBase", ImageBase.type, emptyList(), emptyList(), __imageBase)
  )

  /**
   * A cart entry holds a title and description, plus at most one product object.
   */
  private val __cart: List<a> = listOf(
      k("title", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("product", LoyaltyCartProduct.type, emptyList(), emptyList(), __product)
  )

  /**
   * The pending and vested balances are selected as separate integers. A total is not selected, so
   * any combined figure must be computed from these two values.
   */
  private val __loyaltyPoints: List<a> = listOf(
      k("pendingPointBalance", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("vestedPointBalance", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("title", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("message", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("congratsText", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("cart", LoyaltyCart.type, emptyList(), emptyList(), __cart)
  )

  /**
   * The cart and store ids are passed as arguments, so the balances and cart content returned are
   * tied to that cart.
   */
  val __root: List<a> = listOf(
      k("loyaltyPoints", Loyalty.type, emptyList(), listOf(
        h(Query.__loyaltyPoints_cartId),
        h(Query.__loyaltyPoints_storeId)
      ), __loyaltyPoints)
  )
}
