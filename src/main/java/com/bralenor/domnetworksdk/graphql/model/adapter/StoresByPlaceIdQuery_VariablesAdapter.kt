/*
 * Writes the variables of StoresByPlaceIdQuery as JSON name/value pairs and skips any variable
 * left as Optional.Absent.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

object StoresByPlaceIdQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: StoresByPlaceIdQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // present() unwraps the Optional before writing, so Optional.Present(null) sends an explicit
    // null while Absent sends no key at all.
    if (value.placeId is Optional.Present) {
      writer.name("placeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.placeId)
    }
    if (value.serviceMethod is Optional.Present) {
      writer.name("serviceMethod")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.serviceMethod)
    }
    if (value.withEstimatedWait is Optional.Present) {
      writer.name("withEstimatedWait")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.withEstimatedWait)
    } else if (withDefaultValues) {
      writer.name("withEstimatedWait")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
