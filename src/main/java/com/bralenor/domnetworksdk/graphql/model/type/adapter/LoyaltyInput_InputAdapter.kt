/*
 * Serializes a LoyaltyInput whose two fields, accountStatus and command, are both optional, so an
 * input with neither set produces no keys at all inside the object the caller opened. Reading one
 * back throws, as it does for every input type here.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyInput

object LoyaltyInput_InputAdapter : Adapter<LoyaltyInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LoyaltyInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoyaltyInput,
    ) {
        if (value.accountStatus is Optional.Present) {
            writer.name("accountStatus")
            // The chain unwraps Optional.Present, writes a present null as JSON null through
            // nullable(), and otherwise delegates to the enum adapter; command below uses the same
            // chain.
            AccountStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.accountStatus)
        }
        if (value.command is Optional.Present) {
            writer.name("command")
            LoyaltyCommand_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.command)
        }
    }
}
