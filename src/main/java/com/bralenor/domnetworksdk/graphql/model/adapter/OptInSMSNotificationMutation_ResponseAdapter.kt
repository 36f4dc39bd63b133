/*
 * Reads and writes the optInSMSNotification mutation's result, which is a single nullable Boolean,
 * into and out of OptInSMSNotificationMutation.Data.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.OptInSMSNotificationMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "unused", "USELESS_CAST")
object OptInSMSNotificationMutation_ResponseAdapter {
  object Data : Adapter<OptInSMSNotificationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("optInSMSNotification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OptInSMSNotificationMutation.Data {
      // Stays null if the key is missing or its value is JSON null. Otherwise it holds the
      // server's true or false.
      var _optInSMSNotification: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optInSMSNotification = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return OptInSMSNotificationMutation.Data(
        optInSMSNotification = _optInSMSNotification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OptInSMSNotificationMutation.Data,
    ) {
      // The Boolean is written directly with NullableBooleanAdapter, which already accepts null.
      // No nullable() wrapper is needed, unlike the object fields in the other adapters.
      writer.name("optInSMSNotification")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.optInSMSNotification)
    }
  }
}
