/*
 * Defines a mutation that sends one required RatingAnswerInput to submitRatingAnswer and receives
 * one Boolean. serializeVariables hands the instance to the variables adapter, which writes
 * ratingAnswerInput into the variables object. adapter() parses the reply into Data. The field
 * returns a scalar, so there is no nested result class and rootField() has only one level under
 * data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SubmitRatingAnswerMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.SubmitRatingAnswerMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SubmitRatingAnswerMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.RatingAnswerInput

public data class SubmitRatingAnswerMutation(
  public val ratingAnswerInput: RatingAnswerInput,
) : Mutation<SubmitRatingAnswerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter reads ratingAnswerInput from this instance; withDefaultValues is passed through
    // untouched.
    SubmitRatingAnswerMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SubmitRatingAnswerMutation_ResponseAdapter.Data.obj()

  /**
   * Rooted at the schema's Mutation type rather than Query, matching the mutation keyword in the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = SubmitRatingAnswerMutationSelections.__root)
  .build()

  /**
   * Null when the server sends null for submitRatingAnswer; a non-null value is the server's true
   * or false.
   */
  public data class Data(
    public val submitRatingAnswer: kotlin.Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "627337c21709633f6fefef6097b76d28a7a22ee290ec68da8d569afd1dcd8730"

    /**
     * The variable name declared in this text must match the key the variables adapter writes;
     * GraphQL resolves $ratingAnswerInput by that name.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SubmitRatingAnswer(${'$'}ratingAnswerInput: RatingAnswerInput!) { submitRatingAnswer(ratingAnswerInput: ${'$'}ratingAnswerInput) }"

    public const val OPERATION_NAME: String = "SubmitRatingAnswer"
  }
}
