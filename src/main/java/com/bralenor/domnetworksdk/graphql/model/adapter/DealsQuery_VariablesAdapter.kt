/*
 * Turns the variables of a DealsQuery into JSON for the request and only works in that direction,
 * since fromJson always throws IllegalStateException. storeId, isFeatured and serviceMethod are
 * each checked on their own and written in that fixed order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.DealsQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

object DealsQuery_VariablesAdapter : Adapter<DealsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Each variable is written only when it is an Optional.Present value, so omitted variables
   * produce no key at all rather than a JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsQuery) {
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      // present() unwraps the Optional.Present and writes its content, which may itself be null.
      // Optional.Present(null) writes "storeId": null, while an absent value writes nothing.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    if (value.isFeatured is Optional.Present) {
      writer.name("isFeatured")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isFeatured)
    }
    if (value.serviceMethod is Optional.Present) {
      writer.name("serviceMethod")
      // nullable() sits between present() and ServiceMethod_ResponseAdapter, so a present null is
      // written as JSON null and never reaches that adapter.
      ServiceMethod_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.serviceMethod)
    }
  }
}
