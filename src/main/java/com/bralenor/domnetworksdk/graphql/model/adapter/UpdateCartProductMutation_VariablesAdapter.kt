/*
 * Writes the variables of an UpdateCartProductMutation as JSON name/value pairs. The caller
 * supplies the writer, positioned inside the variables object. The four required values are
 * written first, in a fixed order. The two optional values follow and are emitted only when the
 * caller set them.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.UpdateCartProductMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.AddToCartInput_InputAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealFilterInput_InputAdapter

internal object UpdateCartProductMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateCartProductMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // storeId, cartId and cartProductId are non-null strings and are always written. An empty
    // string is sent as it stands.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("cartProductId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartProductId)
    writer.name("addToCartInput")
    // obj() wraps the input-type adapter so that addToCartInput is written as a nested JSON
    // object.
    AddToCartInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.addToCartInput)
    // Absent leaves the key out of the JSON entirely. Present(null) writes an explicit null,
    // because the adapter chain includes nullable(). present() unwraps the Optional before the
    // value reaches the object adapter.
    if (value.dealFilter is Optional.Present) {
      writer.name("dealFilter")
      DealFilterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dealFilter)
    }
    // The same rule applies here. If forceRemoveDeal is Absent, the key is omitted, whereas
    // Present(false) writes false.
    if (value.forceRemoveDeal is Optional.Present) {
      writer.name("forceRemoveDeal")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.forceRemoveDeal)
    }
  }
}
