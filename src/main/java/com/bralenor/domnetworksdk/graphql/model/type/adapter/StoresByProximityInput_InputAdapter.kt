/*
 * Writes a StoresByProximityInput as the fields of a GraphQL input object, and reading throws
 * because the type is request-only. serviceMethod is required and is encoded through
 * ServiceMethod_ResponseAdapter. Each address and coordinate field follows only when its Optional
 * is Present. StoresFilterInput_InputAdapter nests this object under byProximity.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput

object StoresByProximityInput_InputAdapter : Adapter<StoresByProximityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresByProximityInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoresByProximityInput,
  ) {
    // serviceMethod has no Optional wrapper, so it is written on every call, ahead of any optional
    // field.
    writer.name("serviceMethod")
    ServiceMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.serviceMethod)
    if (value.street is Optional.Present) {
      writer.name("street")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.street)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state)
    }
    // Each location field is checked on its own, so a caller can send only postalCode, or only
    // latitude and longitude, and the rest are left out.
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      // latitude and longitude go through NullableStringAdapter, so they are sent as JSON strings
      // such as "40.7", not as numbers.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.longitude)
    }
  }
}
