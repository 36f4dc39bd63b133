/*
 * Translates CartOptInType between its JSON string form and the enum: fromJson hands the string to
 * safeValueOf, and toJson writes rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.CartOptInType

object CartOptInType_ResponseAdapter : Adapter<CartOptInType> {
  /**
   * A null string from the reader makes the !! throw NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartOptInType =
      CartOptInType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CartOptInType,
  ) {
    writer.value(value.rawValue)
  }
}
