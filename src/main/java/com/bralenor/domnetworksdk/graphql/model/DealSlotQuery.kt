/*
 * Defines a query that asks whether a deal, identified by store, deal code and cart, has slots.
 * The three required strings are written by the variables adapter. The reply is parsed into a Data
 * whose only member is a nullable deal with a non-null hasSlots flag.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.DealSlotQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.DealSlotQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.DealSlotQuerySelections

/**
 * All three arguments are required Strings. Their order here is storeId, dealCode, cartId, while
 * DealValidationsQuery uses storeId, cartId, dealCode, so positional calls copied between the two
 * would swap the cart id and the deal code; named arguments avoid this.
 */
public data class DealSlotQuery(
  public val storeId: String,
  public val dealCode: String,
  public val cartId: String,
) : Query<DealSlotQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DealSlotQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DealSlotQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = DealSlotQuerySelections.__root)
  .build()

  /**
   * deal is nullable. A null deal is a different outcome from a deal with hasSlots set to false.
   */
  public data class Data(
    public val deal: Deal?,
  ) : Query.Data

  /**
   * hasSlots is the only field selected and it is non-null, so a present deal always answers the
   * slot question.
   */
  public data class Deal(
    public val hasSlots: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "69fbf573d2a9ff84e7effc95e8c586ec77a95d5b99cf346ab3e01ceafac040aa"

    public val OPERATION_DOCUMENT: String
      get() = "query DealSlot(${'$'}storeId: String!, ${'$'}dealCode: String!, ${'$'}cartId: String!) { deal(storeId: ${'$'}storeId, dealCode: ${'$'}dealCode, cartId: ${'$'}cartId) { hasSlots } }"

    public const val OPERATION_NAME: String = "DealSlot"
  }
}
