/*
 * Writes the deal query's variables as JSON name/value pairs. The three string ids are always
 * written, and componentImagesType is written only when the caller has set it.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.DealQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ComponentImagesType_ResponseAdapter

public object DealQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DealQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.storeId)
    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.dealCode)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.cartId)
    // An Optional.Absent value writes neither a name nor a value, which leaves the variable out of
    // the request entirely. An Optional.Present(null) still writes an explicit null through the
    // nullable().present() adapter chain.
    if (value.componentImagesType is Optional.Present) {
      writer.name("componentImagesType")
      `ComponentImagesType_ResponseAdapter`.nullable().present().toJson(writer,
          customScalarAdapters, value.componentImagesType)
    }
  }
}
