/*
 * Serializes a PushNotifyInput, whose four fields are all optional. Each key is written only for
 * Optional.Present, so a fully absent input writes no members and leaves an empty object. The two
 * string fields and the two boolean opt-in flags are handled the same way, differing only in the
 * scalar adapter.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.PushNotifyInput

object PushNotifyInput_InputAdapter : Adapter<PushNotifyInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): PushNotifyInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        PushNotifyInput,
  ) {
    // Absent skips the key, while Present(null) sends an explicit JSON null.
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.externalUserId is Optional.Present) {
      writer.name("externalUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.externalUserId)
    }
    // Present(false) writes false, which differs from Absent, where the key is left out and the
    // server decides the value.
    if (value.isTrackerPushOptIn is Optional.Present) {
      writer.name("isTrackerPushOptIn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isTrackerPushOptIn)
    }
    if (value.isMarketingPushOptIn is Optional.Present) {
      writer.name("isMarketingPushOptIn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMarketingPushOptIn)
    }
  }
}
