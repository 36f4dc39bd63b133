/*
 * Defines a GraphQL query that takes a store id, a store order id and a phone number, with an
 * optional extension. It fetches a status, a list of questions and one comment prompt.
 * serializeVariables passes the four values to the variables adapter, adapter() parses the reply
 * into Data, and rootField() ties the selection set to the schema's Query type. Every response
 * field is nullable, down to each entry of questions, so callers must check each level.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.GetRatingQuestionsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.GetRatingQuestionsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.GetRatingQuestionsQuerySelections

/**
 * The three plain Strings are required. phoneExtension defaults to Optional.Absent, which omits
 * the variable from the request, while Optional.Present(null) sends an explicit null; the document
 * declares it as a nullable String.
 */
public data class GetRatingQuestionsQuery(
  public val storeId: String,
  public val storeOrderId: String,
  public val phoneNumber: String,
  public val phoneExtension: Optional<String?> = Optional.Absent,
) : Query<GetRatingQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter receives this whole object and reads all four properties from it.
    GetRatingQuestionsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parsing starts at the top-level object and fills getRatingQuestions, which may be null.
   */
  override fun adapter(): Adapter<Data> = GetRatingQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field "data" of type Query carries the selections. These must match the query text,
   * or cached and parsed shapes will differ.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = GetRatingQuestionsQuerySelections.__root)
  .build()

  public data class Data(
    public val getRatingQuestions: GetRatingQuestions?,
  ) : Query.Data

  /**
   * Holds the single free-text prompt that comes with the questions. Its id, placeholder and text
   * may each be missing.
   */
  public data class Comment(
    public val id: String?,
    public val placeholder: String?,
    public val text: String?,
  )

  /**
   * A missing questions list, an empty list and a list with null entries are three separate cases
   * for a caller. status is an untyped String.
   */
  public data class GetRatingQuestions(
    public val status: String?,
    public val questions: List<Question?>?,
    public val comment: Comment?,
  )

  /**
   * Each question carries only an id and a text, both nullable.
   */
  public data class Question(
    public val id: String?,
    public val text: String?,
  )

  public companion object {
    /**
     * Fixed string returned by id(). It is kept separately from OPERATION_DOCUMENT and does not
     * follow edits to it.
     */
    public const val OPERATION_ID: String =
        "6a0ccf10fab881da91c5d974ff0b5dc68b05351709ede765689e606ec134086d"

    /**
     * Only phoneExtension lacks the !, matching the one Optional property above. The four
     * variables map one-to-one onto the getRatingQuestions arguments.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetRatingQuestions(${'$'}storeId: String!, ${'$'}storeOrderId: String!, ${'$'}phoneNumber: String!, ${'$'}phoneExtension: String) { getRatingQuestions(storeId: ${'$'}storeId, storeOrderId: ${'$'}storeOrderId, phoneNumber: ${'$'}phoneNumber, phoneExtension: ${'$'}phoneExtension) { status questions { id text } comment { id placeholder text } } }"

    public const val OPERATION_NAME: String = "GetRatingQuestions"
  }
}
