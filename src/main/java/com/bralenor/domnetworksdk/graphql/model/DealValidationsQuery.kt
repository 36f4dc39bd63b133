/*
 * Defines a query that validates a deal code against a store and cart and returns a bare nullable
 * Boolean with no nested object. The variables adapter writes the three required strings, and
 * adapter() parses the single scalar into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.DealValidationsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.DealValidationsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.DealValidationsQuerySelections

/**
 * The order is storeId, cartId, dealCode, which differs from DealSlotQuery's order for the same
 * three Strings; named arguments keep callers from mixing up the cart id and the deal code.
 */
public data class DealValidationsQuery(
  public val storeId: String,
  public val cartId: String,
  public val dealCode: String,
) : Query<DealValidationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DealValidationsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DealValidationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = DealValidationsQuerySelections.__root)
  .build()

  /**
   * dealValidations is a nullable Boolean, so true, false and null are three separate outcomes for
   * callers to handle.
   */
  public data class Data(
    public val dealValidations: Boolean?,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "b0ae7fa63cbb81d9b2f7f7e12c59ec3a4bc1f1cfb7cb7f96150eda9ccc0eb3c7"

    public val OPERATION_DOCUMENT: String
      get() = "query DealValidations(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}dealCode: String!) { dealValidations(storeId: ${'$'}storeId, cartId: ${'$'}cartId, dealCode: ${'$'}dealCode) }"

    public const val OPERATION_NAME: String = "DealValidations"
  }
}
