package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.SubmitRatingAnswerMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.RatingAnswerInput_InputAdapter

/**
 * Serializes the lone "ratingAnswerInput" variable. withDefaultValues has no effect because this
 * mutation declares no defaults.
 */
public object SubmitRatingAnswerMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: SubmitRatingAnswerMutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must be identical to the variable name in the mutation text.
    writer.L("ratingAnswerInput")
    c.c(RatingAnswerInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.ratingAnswerInput)
  }
}
