/*
 * Converts the CampaignTilesLocation enum to and from a JSON string. Reading maps the string
 * through safeValueOf and writing emits rawValue, so both directions go through the same raw
 * string.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTilesLocation

object CampaignTilesLocation_ResponseAdapter : Adapter<CampaignTilesLocation> {
  /**
   * The !! throws NullPointerException if the reader yields a null string.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampaignTilesLocation =
      CampaignTilesLocation.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CampaignTilesLocation,
  ) {
    writer.value(value.rawValue)
  }
}
