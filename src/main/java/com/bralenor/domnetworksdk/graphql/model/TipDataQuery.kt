package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.c0
import com.apollographql.apollo.api.h0
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.adapter.TipDataQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment
import com.bralenor.domnetworksdk.graphql.model.selections.TipDataQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * ````
 * query TipData {
 *   tipData {
 *     __typename
 *     ... tipDataFragment
 *   }
 * }
 * fragment tipDataFragment on TipData {
 *   threshold
 *   percentages
 *   amount
 *   maxPercentage
 * }
 * ````
 */
class TipDataQuery(
) : h0<TipDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: g,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): a<Data> = c.c(TipDataQuery_ResponseAdapter.Data, false)

  override fun rootField(): j = j("data", Query.type, emptyList(), emptyList(), TipDataQuerySelections.__root)

  /**
   * No fields exist, so any two TipDataQuery instances are equal.
   */
  override fun equals(other: Any?): Boolean = false || other != null && other::class == TipDataQuery::class

  /**
   * Matches equals: one hash for the whole class.
   */
  override fun hashCode(): Int = TipDataQuery::class.hashCode()

  /**
   * tipData is nullable, so callers must handle a response without tip settings.
   */
  data class Data(
    val tipData: TipData?,
  ) : c0

  /**
   * The __typename is requested alongside the fragment spread, and the fragment's fields are read
   * into tipDataFragment rather than into fields of this class.
   */
  data class TipData(
    val __typename: String,
    val tipDataFragment: TipDataFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "8743e505894bd5d35d76bbafc24d834c38f356579b64b2bb86c7336dd456a1eb"

    /**
     * The fragment definition is appended after the query in the same string. The spread in the
     * query resolves only if the fragment and its name stay in the document.
     */
    val OPERATION_DOCUMENT: String =
        "query TipData { tipData { __typename ...tipDataFragment } }  fragment tipDataFragment on TipData { threshold percentages amount maxPercentage }"

    const val OPERATION_NAME: String = "TipData"
  }
}
