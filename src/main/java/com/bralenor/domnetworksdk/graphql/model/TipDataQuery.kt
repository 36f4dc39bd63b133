/*
 * Describes a GraphQL query with no variables that fetches tip settings through the
 * tipDataFragment fragment: threshold, percentages, amount and maxPercentage. One request string
 * carries both the query and the fragment definition. adapter() parses the reply into Data, where
 * TipData keeps __typename beside a TipDataFragment that holds the fragment's fields. With no
 * properties, all instances compare equal and share one hash code.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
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
) : com.apollographql.apollo.api.Query<TipDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = TipDataQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = TipDataQuerySelections.__root)
    .build()

  override fun equals(other: Any?): Boolean = false || other != null && other::class == TipDataQuery::class

  override fun hashCode(): Int = TipDataQuery::class.hashCode()

  /**
   * tipData may be null, so callers must handle a reply that carries no tip settings.
   */
  data class Data(
    val tipData: TipData?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * The fragment's fields are not listed here. They are read into tipDataFragment, so a caller
   * reaches them as tipData.tipDataFragment.amount, and likewise for the other fields.
   */
  data class TipData(
    val __typename: String,
    val tipDataFragment: TipDataFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "8743e505894bd5d35d76bbafc24d834c38f356579b64b2bb86c7336dd456a1eb"

    /**
     * The fragment definition follows the query in the same string, since a spread can only be
     * resolved when its definition is sent along with it.
     */
    val OPERATION_DOCUMENT: String =
        "query TipData { tipData { __typename ...tipDataFragment } }  fragment tipDataFragment on TipData { threshold percentages amount maxPercentage }"

    const val OPERATION_NAME: String = "TipData"
  }
}
