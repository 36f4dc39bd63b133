/*
 * Writes the variables of the multi-product quick-add mutation. storeId, cartId and dealCode are
 * always written, avoidProductDuplication only when it is wrapped in Optional.Present, and the
 * required products list is written last.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductsMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.QuickAddProductInput_InputAdapter

public object QuickAddProductsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: QuickAddProductsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)

    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.dealCode)

    // Optional input is only written when a value is present
    if (value.avoidProductDuplication is Optional.Present) {
      // Optional.Absent omits this key entirely, while Optional.Present(false) writes false and
      // Optional.Present(null) writes null.
      writer.name("avoidProductDuplication")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.avoidProductDuplication)
    }

    writer.name("products")
    // Emits a JSON array with one object per element, each encoded by
    // QuickAddProductInput_InputAdapter; an empty list is written as [].
    QuickAddProductInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.products)
  }
}
