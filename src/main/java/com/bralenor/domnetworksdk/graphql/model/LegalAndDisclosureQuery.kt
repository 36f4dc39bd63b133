package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.c0
import com.apollographql.apollo.api.h0
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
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
) : h0<LegalAndDisclosureQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(
    writer: g,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): a<Data> = c.c(LegalAndDisclosureQuery_ResponseAdapter.Data, false)

  override fun rootField(): j = j("data", Query.type, emptyList(), emptyList(), LegalAndDisclosureQuerySelections.__root)

  /**
   * The query has no fields, so every instance equals every other; this keeps value equality like
   * the data class used when variables exist.
   */
  override fun equals(other: Any?): Boolean = false || other != null && other::class == LegalAndDisclosureQuery::class

  /**
   * Class-based hash so that equal instances, which are all instances, share one hash code.
   */
  override fun hashCode(): Int = LegalAndDisclosureQuery::class.hashCode()

  data class Data(
    val legalAndDisclosure: List<LegalAndDisclosure>,
  ) : c0

  /**
   * All three fields are nullable, so the caller must handle a missing title, content or position.
   */
  data class LegalAndDisclosure(
    val title: String?,
    val content: String?,
    val position: Int?,
  )

  companion object {
    /**
     * Returned by id(). Keep it with OPERATION_DOCUMENT and change both together when the query
     * text changes.
     */
    const val OPERATION_ID: String =
        "524fd5c0fa4fca5d3728482f6ad6547c4790c179da26a88ba25cab4baf640dee"

    val OPERATION_DOCUMENT: String =
        "query LegalAndDisclosure { legalAndDisclosure { title content position } }"

    const val OPERATION_NAME: String = "LegalAndDisclosure"
  }
}
