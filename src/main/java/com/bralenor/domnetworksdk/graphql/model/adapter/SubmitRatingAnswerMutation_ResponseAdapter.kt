/*
 * Parses and writes the response of SubmitRatingAnswerMutation, whose only field is the nullable
 * Boolean submitRatingAnswer. fromJson loops over names with selectName, stores the value for
 * index 0 in a local, and returns Data on any other result. toJson always writes the key, even
 * when the value is null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.SubmitRatingAnswerMutation

object SubmitRatingAnswerMutation_ResponseAdapter {

  object Data : Adapter<SubmitRatingAnswerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "submitRatingAnswer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitRatingAnswerMutation.Data {
      var submitRatingAnswer: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both give a null submitRatingAnswer, so null here does
          // not show which of the two came back.
          0 -> submitRatingAnswer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> return SubmitRatingAnswerMutation.Data(
              submitRatingAnswer = submitRatingAnswer
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitRatingAnswerMutation.Data) {
      writer.name("submitRatingAnswer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.submitRatingAnswer)
    }
  }
}
