/*
 * Serializes an UpdateContactInfoInput into GraphQL input-object fields. email, firstName,
 * lastName and phone are always written as strings through StringAdapter. phoneExtension comes
 * last and is written only when it is Optional.Present. Names and values are emitted without
 * object framing, so the caller opens and closes the object, and parsing is unsupported.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.UpdateContactInfoInput

/**
 * An automatically generated [Adapter] for the [UpdateContactInfoInput] input.
 */
object UpdateContactInfoInput_InputAdapter : Adapter<UpdateContactInfoInput> {
  /**
   * Every call fails with IllegalStateException, because input types only flow outward.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContactInfoInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateContactInfoInput,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
    // An Absent extension drops the key entirely, while Present(null) writes an explicit JSON null
    // through NullableStringAdapter.present().
    if(value.phoneExtension is Optional.Present) {
      writer.name("phoneExtension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneExtension)
    }
  }
}
