/*
 * Defines a GraphQL query for four loyalty counters, optionally scoped by a store id and a cart
 * id. Both variables default to Optional.Absent, so an instance built with no arguments sends no
 * variables at all. serializeVariables hands the values to the variables adapter, adapter() parses
 * the reply, and rootField() ties the selections to the Query type. Every counter is a nullable
 * Int, so a missing count is null, not 0.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyAvailabilityCountersQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyAvailabilityCountersQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.LoyaltyAvailabilityCountersQuerySelections

/**
 * Optional.Absent leaves out storeId or cartId entirely. Optional.Present(null) sends an explicit
 * null for it.
 */
public data class LoyaltyAvailabilityCountersQuery(
  public val storeId: Optional<String?> = Optional.Absent,
  public val cartId: Optional<String?> = Optional.Absent,
) : Query<LoyaltyAvailabilityCountersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only Present values among storeId and cartId are written by the variables adapter.
    LoyaltyAvailabilityCountersQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parses loyaltyAvailabilityCounters, which may be null as a whole.
   */
  override fun adapter(): Adapter<Data> = LoyaltyAvailabilityCountersQuery_ResponseAdapter.Data.obj()

  /**
   * Root field "data" of type Query, holding the four counter selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = LoyaltyAvailabilityCountersQuerySelections.__root)
  .build()

  public data class Data(
    public val loyaltyAvailabilityCounters: LoyaltyAvailabilityCounters?,
  ) : Query.Data

  /**
   * The code does not tie totalCounter to the other three counters. Callers read each counter as
   * the server sends it.
   */
  public data class LoyaltyAvailabilityCounters(
    public val rewardsCounter: Int?,
    public val myDealsCounter: Int?,
    public val myPerksCounter: Int?,
    public val totalCounter: Int?,
  )

  public companion object {
    /**
     * Fixed string returned by id(), stored separately from the document text.
     */
    public const val OPERATION_ID: String =
        "ab7218957e43f008ae897b998d81446b75762249b2df4f5dc4e99b875b072ff3"

    /**
     * Both variables are declared as nullable String, which matches their Optional types above.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LoyaltyAvailabilityCounters(${'$'}storeId: String, ${'$'}cartId: String) { loyaltyAvailabilityCounters(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { rewardsCounter myDealsCounter myPerksCounter totalCounter } }"

    public const val OPERATION_NAME: String = "LoyaltyAvailabilityCounters"
  }
}
