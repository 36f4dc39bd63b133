/*
 * Writes SubmitRatingAnswerMutation's single variable under the key "ratingAnswerInput" and
 * delegates the value to the RatingAnswerInput adapter. The writer must already be inside a JSON
 * object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.SubmitRatingAnswerMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.RatingAnswerInput_InputAdapter

public object SubmitRatingAnswerMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SubmitRatingAnswerMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("ratingAnswerInput")
    // obj() wraps the adapter, so the answer's fields are written as one nested JSON object after
    // the key.
    RatingAnswerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.ratingAnswerInput)
  }
}
