/*
 * Serializes an InlineUpsellProductActionInput into GraphQL variables JSON, writing the action, an
 * optional productId and the required newProductSku inside an object the caller opens and closes.
 * fromJson refuses to run because this type only travels from client to server.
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
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellProductActionInput

object InlineUpsellProductActionInput_InputAdapter : Adapter<InlineUpsellProductActionInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InlineUpsellProductActionInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InlineUpsellProductActionInput,
    ) {
        // action and newProductSku are written on every call, so both must always hold a value.
        writer.name("action")
        Action_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
        // An Absent productId is skipped so the server sees the field as unset, while
        // Present(null) becomes "productId": null, so the two cases are not interchangeable.
        if (value.productId is Optional.Present) {
            writer.name("productId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productId)
        }
        writer.name("newProductSku")
        StringAdapter.toJson(writer, customScalarAdapters, value.newProductSku)
    }
}
