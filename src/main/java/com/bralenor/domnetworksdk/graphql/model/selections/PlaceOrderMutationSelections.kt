/*
 * Describes the response shape of the place order mutation as a tree of compiled selections.
 * __root holds the placeOrder field, whose arguments come from the placeOrderInput and recaptcha
 * variables. Its children come from __placeOrder, which nests __order, which in turn nests one
 * private list per object field of the order. Each list is declared before the list that embeds
 * it, because object properties are initialized top to bottom and a parent reads its child list
 * when it is built. Objects that have no __typename entry here are read only through their listed
 * fields.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Address
import com.bralenor.domnetworksdk.graphql.model.type.AutoClaimedOffers
import com.bralenor.domnetworksdk.graphql.model.type.EstimatedReadyTime
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.Order
import com.bralenor.domnetworksdk.graphql.model.type.OrderLoyaltyInfo
import com.bralenor.domnetworksdk.graphql.model.type.OrderProduct
import com.bralenor.domnetworksdk.graphql.model.type.Payment
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrder
import com.bralenor.domnetworksdk.graphql.model.type.Theme
import com.bralenor.domnetworksdk.graphql.model.type.TrackerDisplayCopy

object PlaceOrderMutationSelections {
  /**
   * Two nullable status strings. This object has no __typename selected, unlike order, address,
   * products and payments.
   */
  private val __trackerDisplayCopy: List<CompiledSelection> = listOf(
    CompiledField.Builder("majorStatusMessage", GraphQLString.type).build(), CompiledField.Builder("minorStatusMessage", GraphQLString.type).build()
  )

  /**
   * cot is a nullable boolean and cotPromoCode is a nullable string. Both are requested together
   * under autoClaimedOffers.
   */
  private val __autoClaimedOffers: List<CompiledSelection> = listOf(
    CompiledField.Builder("cot", GraphQLBoolean.type).build(), CompiledField.Builder("cotPromoCode", GraphQLString.type).build()
  )

  /**
   * Both bounds of the ready-time window are requested as nullable strings rather than as a
   * dedicated time type.
   */
  private val __estimatedReadyTime: List<CompiledSelection> = listOf(
    CompiledField.Builder("lowerBound", GraphQLString.type).build(), CompiledField.Builder("upperBound", GraphQLString.type).build()
  )

  /**
   * Enrollment flag and rewarded points, both nullable. rewardedPoints is a GraphQL Int, which is
   * a 32-bit signed value.
   */
  private val __loyalty: List<CompiledSelection> = listOf(
    CompiledField.Builder("isEnrolled", GraphQLBoolean.type).build(), CompiledField.Builder("rewardedPoints", GraphQLInt.type).build()
  )

  /**
   * Thirty fields in all. Every one is a nullable string except isDefault, a nullable boolean, and
   * __typename, which is non-null. location is also selected as a plain string with no subfields.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLString.type).build(), CompiledField.Builder("addressType", GraphQLString.type).build(), CompiledField.Builder("street", GraphQLString.type).build(), CompiledField.Builder("organizationName", GraphQLString.type).build(), CompiledField.Builder("addressLine2", GraphQLString.type).build(), CompiledField.Builder("addressLine3", GraphQLString.type).build(), CompiledField.Builder("addressLine4", GraphQLString.type).build(), CompiledField.Builder("city", GraphQLString.type).build(), CompiledField.Builder("region", GraphQLString.type).build(), CompiledField.Builder("postalCode", GraphQLString.type).build(), CompiledField.Builder("buildingId", GraphQLString.type).build(), CompiledField.Builder("campusId", GraphQLString.type).build(), CompiledField.Builder("streetNumber", GraphQLString.type).build(), CompiledField.Builder("streetName", GraphQLString.type).build(), CompiledField.Builder("streetRange", GraphQLString.type).build(), CompiledField.Builder("streetField1", GraphQLString.type).build(), CompiledField.Builder("streetField2", GraphQLString.type).build(), CompiledField.Builder("unitNumber", GraphQLString.type).build(), CompiledField.Builder("unitType", GraphQLString.type).build(), CompiledField.Builder("deliveryInstructions", GraphQLString.type).build(), CompiledField.Builder("id", GraphQLString.type).build(), CompiledField.Builder("isDefault", GraphQLBoolean.type).build(), CompiledField.Builder("updateTime", GraphQLString.type).build(), CompiledField.Builder("location", GraphQLString.type).build(), CompiledField.Builder("neighborhood", GraphQLString.type).build(), CompiledField.Builder("propertyType", GraphQLString.type).build(), CompiledField.Builder("propertyNumber", GraphQLString.type).build(), CompiledField.Builder("countyName", GraphQLString.type).build(), CompiledField.Builder("countyNumber", GraphQLString.type).build(), CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * Describes one entry per line item. productId and quantity are Ints, price and amount are
   * Floats, and code and name are strings. All of them are nullable except __typename. For an
   * order with two products, the response list holds two such objects, each read against these
   * seven fields.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder("productId", GraphQLInt.type).build(), CompiledField.Builder("code", GraphQLString.type).build(), CompiledField.Builder("quantity", GraphQLInt.type).build(), CompiledField.Builder("name", GraphQLString.type).build(), CompiledField.Builder("price", GraphQLFloat.type).build(), CompiledField.Builder("amount", GraphQLFloat.type).build(), CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * type is declared non-null here. Apart from the __typename fields, it is the only non-null
   * field in this mutation's selections. amount stays a nullable Float.
   */
  private val __payments: List<CompiledSelection> = listOf(
    CompiledField.Builder("amount", GraphQLFloat.type).build(), CompiledField.Builder("type", PaymentType.type.notNull()).build(), CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * It selects only the theme name.
   */
  private val __trackerTheme: List<CompiledSelection> = listOf(CompiledField.Builder("name", GraphQLString.type).build())

  /**
   * Seven scalar fields come first, then eight object or list fields, each built with its child
   * list from above, and finally __typename. products and payments use list() without notNull(),
   * so both the list and its elements may be null.
   */
  private val __order: List<CompiledSelection> = listOf(
    CompiledField.Builder("orderId", GraphQLString.type).build(), CompiledField.Builder("orderName", GraphQLString.type).build(), CompiledField.Builder("storeOrderId", GraphQLString.type).build(), CompiledField.Builder("storeOrderGuid", GraphQLString.type).build(), CompiledField.Builder("serviceMethod", GraphQLString.type).build(), CompiledField.Builder("systemDeliveryInstructions", GraphQLString.type).build(), CompiledField.Builder("currency", GraphQLString.type).build(), CompiledField.Builder("trackerDisplayCopy", TrackerDisplayCopy.type).selections(__trackerDisplayCopy).build(), CompiledField.Builder("autoClaimedOffers", AutoClaimedOffers.type).selections(__autoClaimedOffers).build(), CompiledField.Builder("estimatedReadyTime", EstimatedReadyTime.type).selections(__estimatedReadyTime).build(), CompiledField.Builder("loyalty", OrderLoyaltyInfo.type).selections(__loyalty).build(), CompiledField.Builder("address", Address.type).selections(__address).build(), CompiledField.Builder("products", OrderProduct.type.list()).selections(__products).build(), CompiledField.Builder("payments", Payment.type.list()).selections(__payments).build(), CompiledField.Builder("trackerTheme", Theme.type).selections(__trackerTheme).build(), CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * order is nullable and takes its children from __order. status is a nullable Int and
   * needsInStoreProcessing is a nullable boolean. __typename is requested on this payload as well.
   */
  private val __placeOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder("order", Order.type).selections(__order).build(), CompiledField.Builder("status", GraphQLInt.type).build(), CompiledField.Builder("needsInStoreProcessing", GraphQLBoolean.type).build(), CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * This is the only public entry point of this object. It is built with __placeOrder as its
   * child selection.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("placeOrder", PlaceOrder.type).arguments(listOf(CompiledArgument.Builder(Mutation.__placeOrder_placeOrderInput).value(CompiledVariable("placeOrderInput")).build(), CompiledArgument.Builder(Mutation.__placeOrder_recaptcha).value(CompiledVariable("recaptcha")).build())).selections(__placeOrder).build())
}
