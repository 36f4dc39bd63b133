/*
 * Writes the single input variable of SubscribePostOrderPushNotificationsMutation under "input".
 * obj() wraps PostOrderPushSubscriptionInput_InputAdapter so the value is emitted as a nested JSON
 * object. It is written on every call, whatever withDefaultValues is.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.SubscribePostOrderPushNotificationsMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PostOrderPushSubscriptionInput_InputAdapter

object SubscribePostOrderPushNotificationsMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SubscribePostOrderPushNotificationsMutation,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    PostOrderPushSubscriptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
