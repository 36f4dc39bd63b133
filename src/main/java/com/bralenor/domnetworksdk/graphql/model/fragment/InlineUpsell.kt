/*
 * Holds the inline upsell fragment's fields, each nullable, so any field absent from the response
 * or sent as null stays null.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment
import com.bralenor.domnetworksdk.graphql.model.type.Action
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellType

data class InlineUpsell(
    val upsellType: InlineUpsellType?,
    val messageKey: String?,
    val message: String?,
    val priceInfo: String?,
    val productId: String?,
    val dealCode: String?,
    val actionDetails: ActionDetails?,
) : Fragment.Data {
  /**
   * Groups a deal action and a product action; either, both or neither may be present.
   */
  data class ActionDetails(
    val dealAction: DealAction?,
    val productAction: ProductAction?,
  )

  data class DealAction(
    val action: Action?,
    val dealCode: String?,
    val newDealCode: String?,
  )

  data class ProductAction(
    val action: Action?,
    val productId: String?,
    val newProductSku: String?,
    val name: String?,
  )
}
