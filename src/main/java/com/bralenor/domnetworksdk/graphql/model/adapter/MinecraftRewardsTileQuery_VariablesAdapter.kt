/*
 * Writes the variables of MinecraftRewardsTileQuery as JSON name/value pairs into an object the
 * caller has already opened, since no braces are written here. locationInput and storeId are
 * always written, while serviceMethod and storeOrderGuid appear only when their Optional is
 * Present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.MinecraftRewardsTileQuery
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CampaignLocationInput_InputAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

object MinecraftRewardsTileQuery_VariablesAdapter {

    fun serializeVariables(
        writer: JsonWriter,
        value: MinecraftRewardsTileQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {

        writer.name("locationInput")
        CampaignLocationInput_InputAdapter.obj()
            .toJson(
                writer,
                customScalarAdapters,
                value.locationInput
            )
        // StringAdapter takes no null, so storeId always gets a string value in the output.
        writer.name("storeId")
        StringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.storeId
            )
        // Optional variables are only written when a value was supplied
        if (value.serviceMethod is Present) {
            writer.name("serviceMethod")
            // A Present wrapper may still hold null, which nullable() writes as an explicit JSON
            // null, whereas a non-Present value leaves the key out; the two cases therefore
            // produce different JSON.
            ServiceMethod_ResponseAdapter.nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    (value.serviceMethod as Present<ServiceMethod?>).value
                )
        }
        if (value.storeOrderGuid is Present) {
            writer.name("storeOrderGuid")
            // present() takes the Present wrapper itself and writes its inner value, so this cast
            // keeps the wrapper instead of unwrapping it as the serviceMethod branch does.
            NullableStringAdapter.present()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.storeOrderGuid as Present<String?>
                )
        }

    }

}
