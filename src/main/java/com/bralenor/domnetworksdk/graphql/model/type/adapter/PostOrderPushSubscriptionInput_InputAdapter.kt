/*
 * Writes a PostOrderPushSubscriptionInput as three required keys, storeOrderGuid, pushToken and
 * orderType, with no Optional checks, so every call emits all of them. It assumes an already-open
 * JSON object on the writer. Reading is rejected because the type is input-only.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.PostOrderPushSubscriptionInput

object PostOrderPushSubscriptionInput_InputAdapter : Adapter<PostOrderPushSubscriptionInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): PostOrderPushSubscriptionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        PostOrderPushSubscriptionInput,
  ) {
    writer.name("storeOrderGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderGuid)
    writer.name("pushToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)
    writer.name("orderType")
    // The enum is written through the same adapter that reads OrderType from responses, so both
    // directions share one string encoding.
    OrderType_ResponseAdapter.toJson(writer, customScalarAdapters, value.orderType)
  }
}
