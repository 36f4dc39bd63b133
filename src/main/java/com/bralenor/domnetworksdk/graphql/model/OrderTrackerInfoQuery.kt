/*
 * Defines a GraphQL query that lists tracked orders for a phone number within a given locale and
 * market, with an optional phone extension. Each entry carries store and order ids, a description,
 * two time strings and an actionTrack value. actionTrack has the type that OrderEventsQuery takes,
 * and storeId and storeOrderId have the types GetRatingQuestionsQuery needs, but all are nullable
 * here. The usual serializeVariables, adapter() and rootField() steps apply.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderTrackerInfoQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderTrackerInfoQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OrderTrackerInfoQuerySelections

/**
 * locale, market and phoneNumber are required. phoneExtension stays Optional.Absent unless a value
 * or an explicit null is wrapped in Optional.Present.
 */
public data class OrderTrackerInfoQuery(
  public val locale: String,
  public val market: String,
  public val phoneNumber: String,
  public val phoneExtension: Optional<String?> = Optional.Absent,
) : Query<OrderTrackerInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes the three required Strings and writes phoneExtension only when
    // it is Present.
    OrderTrackerInfoQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parses orderTrackerInfo, which must be present as a list even when it holds no entries.
   */
  override fun adapter(): Adapter<Data> = OrderTrackerInfoQuery_ResponseAdapter.Data.obj()

  /**
   * Root field "data" of type Query. The selections must match the six order fields in the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = OrderTrackerInfoQuerySelections.__root)
  .build()

  /**
   * The list is non-null but its entries are nullable. An empty list means no orders, not a
   * missing result.
   */
  public data class Data(
    public val orderTrackerInfo: List<OrderTrackerInfo?>,
  ) : Query.Data

  /**
   * Each field may be null. Callers must null-check actionTrack, storeId and storeOrderId before
   * building the follow-up queries that take them as non-null Strings.
   */
  public data class OrderTrackerInfo(
    public val storeId: String?,
    public val storeOrderId: String?,
    public val orderDescription: String?,
    public val orderTakeCompleteTime: String?,
    public val advancedOrderTime: String?,
    public val actionTrack: String?,
  )

  public companion object {
    /**
     * Fixed string returned by id(), independent of the document text.
     */
    public const val OPERATION_ID: String =
        "288d2fb28b06560b86a316aca7339663ef151f3626d2b56472c5a2d0ecf6b435"

    /**
     * Only phoneExtension is declared without !, matching the one Optional property.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query OrderTrackerInfo(${'$'}locale: String!, ${'$'}market: String!, ${'$'}phoneNumber: String!, ${'$'}phoneExtension: String) { orderTrackerInfo(locale: ${'$'}locale, market: ${'$'}market, phoneNumber: ${'$'}phoneNumber, phoneExtension: ${'$'}phoneExtension) { storeId storeOrderId orderDescription orderTakeCompleteTime advancedOrderTime actionTrack } }"

    public const val OPERATION_NAME: String = "OrderTrackerInfo"
  }
}
