/*
 * Bridges LoyaltyCommand and its JSON string form by reading the next string through safeValueOf
 * and writing the value's rawValue. LoyaltyInput_InputAdapter relies on it for the command field.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyCommand

object LoyaltyCommand_ResponseAdapter : Adapter<LoyaltyCommand> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LoyaltyCommand {
        // A null string fails at the !! with a NullPointerException.
        return LoyaltyCommand.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoyaltyCommand,
    ) {
        writer.value(value.rawValue)
    }
}
