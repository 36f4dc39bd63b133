/*
 * Maps the Checks enum to and from JSON strings: fromJson reads a string and resolves it with
 * Checks.safeValueOf, and toJson writes the value's rawValue. A JSON null makes the !! throw a
 * NullPointerException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.Checks

object Checks_ResponseAdapter : Adapter<Checks> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Checks =
      Checks.safeValueOf(reader.nextString()!!)

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Checks,
   ) {
      writer.value(value.rawValue)
   }
}
