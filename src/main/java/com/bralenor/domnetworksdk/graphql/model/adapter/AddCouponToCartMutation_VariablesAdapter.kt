/*
 * Writes the variables of AddCouponToCartMutation: three required strings in a fixed order, then
 * the optional addToCartInput object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.AddCouponToCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.AddToCartInput_InputAdapter

object AddCouponToCartMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AddCouponToCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // storeId, cartId and couponCode go through the non-null StringAdapter, so each one is always
    // written.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("couponCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.couponCode)
    // addToCartInput is written only when it is Present, and present() unwraps the Optional before
    // the object is written. An Absent value leaves the key out entirely rather than sending null.
    if (value.addToCartInput is Optional.Present) {
      writer.name("addToCartInput")
      AddToCartInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.addToCartInput)
    }
  }
}
