/*
 * Maps DealAction to and from its JSON string: fromJson reads a string and hands it to
 * DealAction.safeValueOf, and toJson writes the value's rawValue. A null string makes the !!
 * throw.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.DealAction

object DealAction_ResponseAdapter : Adapter<DealAction> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealAction =
      DealAction.safeValueOf(reader.nextString()!!)

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealAction,
   ) {
      writer.value(value.rawValue)
   }
}
