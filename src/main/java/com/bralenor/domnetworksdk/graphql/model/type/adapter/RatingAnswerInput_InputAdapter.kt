/*
 * Serializes a RatingAnswerInput by always writing five required string keys, storeId,
 * storeOrderId, questionId, feedbackResponse and phoneNumber. It then adds phoneExtension only
 * when it is Optional.Present. Reading throws because the type is only sent, never received.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.RatingAnswerInput

object RatingAnswerInput_InputAdapter : Adapter<RatingAnswerInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): RatingAnswerInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        RatingAnswerInput,
  ) {
    // These five keys are written unconditionally, with no Optional checks around them.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("storeOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)
    writer.name("questionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.questionId)
    writer.name("feedbackResponse")
    StringAdapter.toJson(writer, customScalarAdapters, value.feedbackResponse)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    // For example, Absent yields five keys, Present("12") yields six, and Present(null) yields six
    // with "phoneExtension": null.
    if (value.phoneExtension is Optional.Present) {
      writer.name("phoneExtension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneExtension)
    }
  }
}
