package com.bralenor.domnetworksdk.graphql.model.type

/**
 * Input required for updating extended cart opt in preference.
 */
data class ExtendedCartOptInInput(
  /**
   * The Store Identifier.
   */
  val storeId: String,
  /**
   * The Cart Identifier.
   */
  val cartId: String,
  /**
   * The Type of Opt In.
   */
  val type: CartOptInType,
  /**
   * If the user has opted in or not.
   */
  val optedIn: Boolean
)
