/*
 * Writes the query's two variables as name/value pairs into an object that the caller has already
 * opened: locationInput as a nested object through its input adapter, and storeId as a plain
 * string.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CampaignTilesByLocationQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CampaignLocationInput_InputAdapter

public object CampaignTilesByLocationQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CampaignTilesByLocationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("locationInput")
    CampaignLocationInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.locationInput)

    // storeId goes through the non-null StringAdapter, so it is written as a string value, never
    // as null.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
