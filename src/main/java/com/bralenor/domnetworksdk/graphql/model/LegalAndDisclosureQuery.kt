/*
 * Describes a GraphQL query with no variables that asks for every legal and disclosure entry, each
 * with a title, content and position. The Apollo runtime reads id(), document() and name() to
 * build the request, parses the JSON reply into Data through adapter(), and uses rootField() to
 * walk the selected fields. Because the class has no properties, all instances compare equal and
 * share one hash code.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LegalAndDisclosureQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.LegalAndDisclosureQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * ````
 * query LegalAndDisclosure {
 *   legalAndDisclosure {
 *     title
 *     content
 *     position
 *   }
 * }
 * ````
 */
class LegalAndDisclosureQuery(
) : com.apollographql.apollo.api.Query<LegalAndDisclosureQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written whatever withDefaultValues is.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = LegalAndDisclosureQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = LegalAndDisclosureQuerySelections.__root)
    .build()

  override fun equals(other: Any?): Boolean = false || other != null && other::class == LegalAndDisclosureQuery::class

  override fun hashCode(): Int = LegalAndDisclosureQuery::class.hashCode()

  /**
   * The list itself is non-null, but each entry's title, content and position may be null, so
   * callers must check them before use.
   */
  data class Data(
    val legalAndDisclosure: List<LegalAndDisclosure>,
  ) : com.apollographql.apollo.api.Query.Data

  data class LegalAndDisclosure(
    val title: String?,
    val content: String?,
    val position: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "524fd5c0fa4fca5d3728482f6ad6547c4790c179da26a88ba25cab4baf640dee"

    /**
     * Holds the same query as the class comment, collapsed to one line, and document() returns it
     * as the query text.
     */
    val OPERATION_DOCUMENT: String =
        "query LegalAndDisclosure { legalAndDisclosure { title content position } }"

    const val OPERATION_NAME: String = "LegalAndDisclosure"
  }
}
