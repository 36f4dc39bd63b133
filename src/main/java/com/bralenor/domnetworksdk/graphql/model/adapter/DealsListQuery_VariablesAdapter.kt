/*
 * Writes the deals list query's variables into a JSON object that the caller has already opened.
 * Each variable is an Optional. An Absent value is skipped entirely, so the key never appears. A
 * Present value, including Present(null), is unwrapped by present() and written under its name.
 * The four checks are independent, so any mix of set and unset variables works.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ComponentImagesType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.TilesComponent_ResponseAdapter

object DealsListQuery_VariablesAdapter {

    fun serializeVariables(writer: JsonWriter, value: DealsListQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
            // The check must come before writer.name. Without it, an Absent value would leave a
            // dangling key with no value.
            if (value.storeId is Optional.Present) {
            writer.name("storeId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
        }
            if (value.serviceMethod is Optional.Present) {
            writer.name("serviceMethod")
            // nullable() lets Present(null) be written as an explicit JSON null, which the server
            // sees differently from an omitted key.
            ServiceMethod_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.serviceMethod)
        }
            if (value.tilesComponent is Optional.Present) {
            writer.name("tilesComponent")
            TilesComponent_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tilesComponent)
        }
            if (value.componentImagesType is Optional.Present) {
            writer.name("componentImagesType")
            ComponentImagesType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.componentImagesType)
        }
    }
}
