/*
 * Serializes an InlineUpsellDealActionInput into GraphQL variables JSON, and writing is the only
 * supported direction because reading one back throws. toJson writes the action, an optional
 * dealCode and the required newDealCode as fields of an object the caller has already opened.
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
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellDealActionInput

object InlineUpsellDealActionInput_InputAdapter : Adapter<InlineUpsellDealActionInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InlineUpsellDealActionInput {
        // Input objects are only ever sent, never parsed from a response, so any attempt to read
        // one fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InlineUpsellDealActionInput,
    ) {
        writer.name("action")
        Action_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
        // When dealCode is Absent it is left out of the JSON entirely, while Present(null) still
        // writes an explicit null.
        if (value.dealCode is Optional.Present) {
            writer.name("dealCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dealCode)
        }
        writer.name("newDealCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.newDealCode)
    }
}
