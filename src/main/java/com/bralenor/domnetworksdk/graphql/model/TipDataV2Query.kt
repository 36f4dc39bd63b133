/*
 * Defines a query with no variables that fetches tipDataV2 through the tipDataFragment spread.
 * Since there is nothing to vary, all instances are interchangeable: equals() and hashCode()
 * depend only on the class, and serializeVariables writes nothing. adapter() parses the reply into
 * Data, where each TipDataV2 keeps the __typename next to a TipDataFragment holding the fragment's
 * fields.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.TipDataV2Query_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment
import com.bralenor.domnetworksdk.graphql.model.selections.TipDataV2QuerySelections

public class TipDataV2Query : Query<TipDataV2Query.Data> {
  /**
   * Any two instances of exactly this class are equal, because there are no properties to compare;
   * the exact class check makes an instance of any other class unequal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Consistent with equals: every instance returns the class's hash, so equal instances always
   * hash alike.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation doesn't have any variable
  }

  /**
   * Parsing goes through the response adapter, which fills both __typename and the fragment object
   * for a non-null tipDataV2.
   */
  override fun adapter(): Adapter<Data> = TipDataV2Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = TipDataV2QuerySelections.__root)
  .build()

  public data class Data(
    public val tipDataV2: TipDataV2?,
  ) : Query.Data

  /**
   * __typename is requested beside the spread so the reply names the concrete type; threshold,
   * percentages, amount and maxPercentage are read into tipDataFragment rather than into fields
   * here.
   */
  public data class TipDataV2(
    public val __typename: String,
    public val tipDataFragment: TipDataFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5c56d79288b3195c91b1776e90cfea9c8b63ca2d96e64a61c1bd916bf90ea8c5"

    /**
     * The fragment definition is appended to the operation text because a spread is valid only
     * when its definition is sent in the same document.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query TipDataV2 { tipDataV2 { __typename ...tipDataFragment } }  fragment tipDataFragment on TipData { threshold percentages amount maxPercentage }"

    public const val OPERATION_NAME: String = "TipDataV2"
  }
}
