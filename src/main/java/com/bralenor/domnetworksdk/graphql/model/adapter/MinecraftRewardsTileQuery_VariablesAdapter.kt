package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.MinecraftRewardsTileQuery
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CampaignLocationInput_InputAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.NullableStringAdapter
import unnamed.Present
import unnamed.StringAdapter
import unnamed.nullable
import unnamed.obj
import unnamed.present

/**
 * Writes the operation's variables; locationInput and storeId are always written.
 */
object MinecraftRewardsTileQuery_VariablesAdapter {

    fun serializeVariables(
        writer: JsonWriter,
        value: MinecraftRewardsTileQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {

        writer.name("locationInput")
        // No nullable wrapper, so locationInput must be non-null.
        CampaignLocationInput_InputAdapter.obj()
            .toJson(
                writer,
                customScalarAdapters,
                value.locationInput
            )
        writer.name("storeId")
        // StringAdapter expects a non-null storeId.
        StringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.storeId
            )
        // Optional variables are only written when a value was supplied
        if (value.serviceMethod is Present) {
            writer.name("serviceMethod")
            ServiceMethod_ResponseAdapter.nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    (value.serviceMethod as Present<ServiceMethod?>).value
                )
        }
        // An Absent value leaves the key out entirely, while Present(null) writes an explicit JSON
        // null.
        if (value.storeOrderGuid is Present) {
            writer.name("storeOrderGuid")
            // Here the whole Present is passed and present() unwraps it, while serviceMethod above
            // is unwrapped by the cast first.
            NullableStringAdapter.present()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.storeOrderGuid as Present<String?>
                )
        }

    }

}
