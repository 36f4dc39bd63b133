/*
 * Defines a GraphQL query that fetches an order's event list from one required actionTrack string.
 * Each event has a title, a description and a time string. serializeVariables passes actionTrack
 * to the variables adapter, adapter() reads the list into Data, and rootField() ties the selection
 * to the Query type.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderEventsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderEventsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OrderEventsQuerySelections

/**
 * actionTrack is required. A null taken from OrderTrackerInfo.actionTrack must be handled before
 * this query is built.
 */
public data class OrderEventsQuery(
  public val actionTrack: String,
) : Query<OrderEventsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes the single actionTrack value.
    OrderEventsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = OrderEventsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = OrderEventsQuerySelections.__root)
  .build()

  /**
   * The list itself and each of its entries may be null, so an empty list, a missing list and null
   * entries must all be handled.
   */
  public data class Data(
    public val orderEvents: List<OrderEvent?>?,
  ) : Query.Data

  /**
   * eventAt is kept as a String. Ordering or time maths needs parsing by the caller.
   */
  public data class OrderEvent(
    public val title: String?,
    public val description: String?,
    public val eventAt: String?,
  )

  public companion object {
    /**
     * Fixed string returned by id(), stored separately from the document.
     */
    public const val OPERATION_ID: String =
        "8faf8fdd7c71d625873570a91a01655c3c1eb5d6511cc335e5051ac059402f00"

    /**
     * One required String variable maps onto the single orderEvents argument.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query OrderEvents(${'$'}actionTrack: String!) { orderEvents(actionTrack: ${'$'}actionTrack) { title description eventAt } }"

    public const val OPERATION_NAME: String = "OrderEvents"
  }
}
