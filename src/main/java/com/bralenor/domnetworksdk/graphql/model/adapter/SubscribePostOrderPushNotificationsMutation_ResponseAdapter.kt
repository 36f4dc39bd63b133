/*
 * Converts the response of SubscribePostOrderPushNotificationsMutation between JSON and its Data
 * class, which carries one nullable Boolean named subscribePostOrderPushNotifications. Reading
 * loops on selectName and ends once it reports anything but the single known name. If that name
 * never came, the field is left null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.SubscribePostOrderPushNotificationsMutation

object SubscribePostOrderPushNotificationsMutation_ResponseAdapter {

  object Data : Adapter<SubscribePostOrderPushNotificationsMutation.Data> {
    /**
     * Index 0 in this list is the branch number in fromJson, so renaming the field means changing
     * both.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "subscribePostOrderPushNotifications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribePostOrderPushNotificationsMutation.Data {
      var subscribePostOrderPushNotifications: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscribePostOrderPushNotifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> return SubscribePostOrderPushNotificationsMutation.Data(
              subscribePostOrderPushNotifications = subscribePostOrderPushNotifications
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribePostOrderPushNotificationsMutation.Data) {
      // The key is written even when the value is null, so the output always has exactly this one
      // field.
      writer.name("subscribePostOrderPushNotifications")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.subscribePostOrderPushNotifications)
    }
  }
}
