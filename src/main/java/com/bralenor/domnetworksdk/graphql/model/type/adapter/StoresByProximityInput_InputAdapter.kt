package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput

/**
 * serviceMethod is always written; address parts and coordinates are each optional and
 * independent.
 */
object StoresByProximityInput_InputAdapter : Adapter<StoresByProximityInput> {
  /**
   * Input types are only written; reading always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresByProximityInput =
      throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoresByProximityInput,
  ) {
    // Required: written before any optional field, using ServiceMethod's raw string.
    writer.L("serviceMethod")
    ServiceMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.serviceMethod)
    if (value.street is Optional.Present) {
      writer.L("street")
      c.d(c.i).b(writer, customScalarAdapters, value.street)
    }
    if (value.city is Optional.Present) {
      writer.L("city")
      c.d(c.i).b(writer, customScalarAdapters, value.city)
    }
    if (value.state is Optional.Present) {
      writer.L("state")
      c.d(c.i).b(writer, customScalarAdapters, value.state)
    }
    if (value.postalCode is Optional.Present) {
      writer.L("postalCode")
      c.d(c.i).b(writer, customScalarAdapters, value.postalCode)
    }
    // latitude and longitude are checked separately, so one can be sent without the other.
    if (value.latitude is Optional.Present) {
      writer.L("latitude")
      c.d(c.j).b(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.L("longitude")
      c.d(c.j).b(writer, customScalarAdapters, value.longitude)
    }
  }
}
