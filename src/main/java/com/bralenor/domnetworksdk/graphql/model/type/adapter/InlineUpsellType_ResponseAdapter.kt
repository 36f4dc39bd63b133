/*
 * Converts InlineUpsellType values to and from their GraphQL string form: reading maps the next
 * JSON string through safeValueOf, and writing emits the value's rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellType

object InlineUpsellType_ResponseAdapter : Adapter<InlineUpsellType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InlineUpsellType {
        // If nextString() yields null, the !! throws NullPointerException before safeValueOf is
        // reached.
        return InlineUpsellType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InlineUpsellType,
    ) {
        writer.value(value.rawValue)
    }
}
