/*
 * Converts the AccountStatus enum to and from its JSON string form. The string read by fromJson is
 * mapped through AccountStatus.safeValueOf, and toJson writes rawValue back.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.AccountStatus

public object AccountStatus_ResponseAdapter : Adapter<AccountStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountStatus {
        // The !! throws if the JSON value is null, so a null status fails here instead of
        // producing an enum.
        val rawValue = reader.nextString()!!
        return AccountStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountStatus,
  ) {
        writer.value(value.rawValue)
  }
}
