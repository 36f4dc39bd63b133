package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.Address
import com.bralenor.domnetworksdk.graphql.model.type.AutoClaimedOffers
import com.bralenor.domnetworksdk.graphql.model.type.EstimatedReadyTime
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Order
import com.bralenor.domnetworksdk.graphql.model.type.OrderLoyaltyInfo
import com.bralenor.domnetworksdk.graphql.model.type.OrderProduct
import com.bralenor.domnetworksdk.graphql.model.type.Payment
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrder
import com.bralenor.domnetworksdk.graphql.model.type.Theme
import com.bralenor.domnetworksdk.graphql.model.type.TrackerDisplayCopy
import org.slf4j.helpers.f

/**
 * Selections for the place-order mutation. Each private list is the child selection of one object
 * field. It must be declared above any list that uses it, because object properties initialise top
 * to bottom and a reference to a later one reads null during initialisation.
 */
object PlaceOrderMutationSelections {
  /**
   * These are used by order.trackerDisplayCopy. Like autoClaimedOffers, estimatedReadyTime and
   * loyalty, this list selects no __typename.
   */
  private val __trackerDisplayCopy: List<a> = listOf(
    k(
      "majorStatusMessage", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "minorStatusMessage", GraphQLString.type, emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * These are used by order.autoClaimedOffers. cot is a boolean and cotPromoCode a string, and
   * both are requested together.
   */
  private val __autoClaimedOffers: List<a> = listOf(
    k(
      "cot", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()
    ), k(
      "cotPromoCode", GraphQLString.type, emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * These are used by order.estimatedReadyTime. Both bounds come back as strings, so any time
   * parsing happens outside these selections.
   */
  private val __estimatedReadyTime: List<a> = listOf(
    k(
      "lowerBound", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "upperBound", GraphQLString.type, emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * These are used by order.loyalty. rewardedPoints is selected as an integer, not a float.
   */
  private val __loyalty: List<a> = listOf(
    k(
      "isEnrolled", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()
    ), k(
      "rewardedPoints", GraphQLInt.type, emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * These are used by order.address. The order here matches the field order requested from the
   * server. isDefault is the only boolean. Every other field except __typename is a plain string.
   */
  private val __address: List<a> = listOf(
    k(
      "name", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "addressType", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "street", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "organizationName", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "addressLine2", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "addressLine3", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "addressLine4", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "city", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "region", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "postalCode", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "buildingId", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "campusId", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "streetNumber", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "streetName", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "streetRange", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "streetField1", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "streetField2", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "unitNumber", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "unitType", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "deliveryInstructions", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "id", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "isDefault", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()
    ), k(
      "updateTime", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "location", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "neighborhood", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "propertyType", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "propertyNumber", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "countyName", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "countyNumber", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * These are used by order.products. price and amount are floats, while productId and quantity
   * are integers.
   */
  private val __products: List<a> = listOf(
    k(
      "productId", GraphQLInt.type, emptyList(), emptyList(), emptyList()
    ), k(
      "code", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "quantity", GraphQLInt.type, emptyList(), emptyList(), emptyList()
    ), k(
      "name", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "price", GraphQLFloat.type, emptyList(), emptyList(), emptyList()
    ), k(
      "amount", GraphQLFloat.type, emptyList(), emptyList(), emptyList()
    ), k(
      "__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * These are used by order.payments. type uses the PaymentType schema type, not a string.
   */
  private val __payments: List<a> = listOf(
    k(
      "amount", GraphQLFloat.type, emptyList(), emptyList(), emptyList()
    ), k(
      "type", f.b(PaymentType.type), emptyList(), emptyList(), emptyList()
    ), k(
      "__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * Built through StateHelpers instead of listOf, and it selects only the theme name.
   */
  private val __trackerTheme: List<a> = StateHelpers.createFieldListWithNullables(
    "name", GraphQLString.type, emptyList(), emptyList(), emptyList()
  )

  /**
   * This list refers to every list declared above it, so they must all stay above. Its nested
   * object fields each take their child selection from the matching private list.
   */
  private val __order: List<a> = listOf(
    k(
      "orderId", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "orderName", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "storeOrderId", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "storeOrderGuid", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "serviceMethod", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "systemDeliveryInstructions", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "currency", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "trackerDisplayCopy", TrackerDisplayCopy.type, emptyList(), emptyList(),
      __trackerDisplayCopy
    ), k(
      "autoClaimedOffers", AutoClaimedOffers.type, emptyList(), emptyList(),
      __autoClaimedOffers
    ), k(
      "estimatedReadyTime", EstimatedReadyTime.type, emptyList(), emptyList(),
      __estimatedReadyTime
    ), k(
      "loyalty", OrderLoyaltyInfo.type, emptyList(), emptyList(),
      __loyalty
    ), k(
      "address", Address.type, emptyList(), emptyList(),
      __address
    ), k(
      "products", f.a(OrderProduct.type), emptyList(), emptyList(), __products
    ), k(
      "payments", f.a(Payment.type), emptyList(), emptyList(),
      __payments
    ), k(
      "trackerTheme", Theme.type, emptyList(), emptyList(),
      __trackerTheme
    ), k(
      "__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * status and needsInStoreProcessing sit beside order, not inside it, so they are read from the
   * placeOrder result itself.
   */
  private val __placeOrder: List<a> = listOf(
    k(
      "order", Order.type, emptyList(), emptyList(), __order
    ), k(
      "status", GraphQLInt.type, emptyList(), emptyList(), emptyList()
    ), k(
      "needsInStoreProcessing", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()
    ), k(
      "__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * This is the only public entry point of this object. It is built through StateHelpers with
   * __placeOrder as its child selection.
   */
  val __root: List<a> = StateHelpers.createFieldListWithCustomType(
    "placeOrder", PlaceOrder.type, emptyList(), listOf(
      h(), h()
    ), __placeOrder
  )
}
