/*
 * Describes a GraphQL query that fetches the content of one term, chosen by a required TypeOfTerms
 * variable. serializeVariables hands the type value to the generated variables adapter, and
 * adapter() parses the reply into Data. Being a data class, two queries are equal exactly when
 * their type values are equal.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.TermQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.TermQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.TermQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.TypeOfTerms

/**
 * ````
 * query term($type: TypeOfTerms!) {
 *   term(type: $type) {
 *     content
 *   }
 * }
 * ````
 */
data class TermQuery(
  val type: TypeOfTerms,
) : com.apollographql.apollo.api.Query<TermQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The generated variables adapter does the writing of the type value, along with whatever
    // handling withDefaultValues selects.
    TermQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = TermQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = TermQuerySelections.__root)
    .build()

  /**
   * term is null when the reply holds no term for the requested type. When it is present, its
   * content is non-null.
   */
  data class Data(
    val term: Term?,
  ) : com.apollographql.apollo.api.Query.Data

  data class Term(
    val content: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "3c72a12fd4eade9f34815766b1dcb1dc7915ff8f0d4068630d25ef54c6efef23"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * The text actually sent therefore reads $type in both places.
     */
    val OPERATION_DOCUMENT: String =
        "query term(${'$'}type: TypeOfTerms!) { term(type: ${'$'}type) { content } }"

    const val OPERATION_NAME: String = "term"
  }
}
