/*
 * Serializes a VehicleInfoInput into GraphQL input-object fields. All six fields are Optional, so
 * each is written only when Present, and an input with every field Absent produces no keys at all.
 * Five fields go out as nullable strings and saveVehicleInfo as a nullable boolean. Fields appear
 * in declaration order without beginObject or endObject, which leaves the framing to the caller,
 * and parsing is not supported.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.VehicleInfoInput

/**
 * An automatically generated [Adapter] for the [VehicleInfoInput] input.
 */
object VehicleInfoInput_InputAdapter : Adapter<VehicleInfoInput> {
  /**
   * This always throws, because this input type never appears in a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleInfoInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VehicleInfoInput,
  ) {
    // For example, color = Present("red") writes "color": "red", while Present(null) writes
    // "color": null and Absent writes nothing.
    if(value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.color)
    }
    if(value.make is Optional.Present) {
      writer.name("make")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.make)
    }
    if(value.model is Optional.Present) {
      writer.name("model")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.model)
    }
    if(value.orderPlacement is Optional.Present) {
      writer.name("orderPlacement")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderPlacement)
    }
    if(value.cellPhone is Optional.Present) {
      writer.name("cellPhone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cellPhone)
    }
    // saveVehicleInfo goes through NullableBooleanAdapter, so Present(true) writes a JSON true and
    // Present(null) writes null.
    if(value.saveVehicleInfo is Optional.Present) {
      writer.name("saveVehicleInfo")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.saveVehicleInfo)
    }
  }
}
