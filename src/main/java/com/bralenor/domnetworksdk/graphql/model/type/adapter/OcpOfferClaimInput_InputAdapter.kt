/*
 * Serializes an OcpOfferClaimInput as three required string fields, offerId, email and
 * storeOrderGuid, each written with StringAdapter inside an object the caller has opened. Nothing
 * is optional, so every call emits exactly three keys.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.OcpOfferClaimInput

object OcpOfferClaimInput_InputAdapter : Adapter<OcpOfferClaimInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OcpOfferClaimInput {
        // The type exists only as an outgoing variable, so parsing it from a response is rejected.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OcpOfferClaimInput,
    ) {
        writer.name("offerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("storeOrderGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderGuid)
    }
}
