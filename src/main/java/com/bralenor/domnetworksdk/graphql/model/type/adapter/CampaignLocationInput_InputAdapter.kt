/*
 * Serializes a CampaignLocationInput as one location field, whose enum value
 * CampaignTilesLocation_ResponseAdapter writes as its raw string. fromJson throws, because this
 * input is only sent and never received.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.CampaignLocationInput

object CampaignLocationInput_InputAdapter : Adapter<CampaignLocationInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CampaignLocationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CampaignLocationInput,
  ) {
    writer.name("location")
    // The enum adapter writes no braces of its own, so the value appears inline as a plain JSON
    // string.
    CampaignTilesLocation_ResponseAdapter.toJson(writer, customScalarAdapters, value.location)
  }
}
