/*
 * Serializes a deal filter as two required string fields, dealCode then slotCode, into a JSON
 * object opened by the caller. There are no Optional fields, so both keys are always present.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

object  DealFilterInput_InputAdapter : Adapter<DealFilterInput> {
   /**
    * Reading this input type from JSON always throws IllegalStateException.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealFilterInput {
      throw IllegalStateException("Input type used in output position")
   }

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealFilterInput,
   ) {
      writer.name("dealCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.dealCode)
      writer.name("slotCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotCode)
   }
}
