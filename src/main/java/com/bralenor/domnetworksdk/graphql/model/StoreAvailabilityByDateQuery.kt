/*
 * Defines a GraphQL query that returns a store's availability for a date, optionally narrowed by a
 * time. The three constructor values map to the $storeId, $date and $time variables. The response
 * adapter parses a tree: a date entry, then a list of intervals, then delivery and carryout
 * groups, then individual isAvailable flags. Nested classes are named after their fields, with a
 * numeric suffix where a child's name would clash with its parent's.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreAvailabilityByDateQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreAvailabilityByDateQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.StoreAvailabilityByDateQuerySelections

/**
 * storeId and date are required strings. time defaults to Optional.Absent, which leaves $time out
 * of the request instead of sending null.
 */
public data class StoreAvailabilityByDateQuery(
  public val storeId: String,
  public val date: String,
  public val time: Optional<String?> = Optional.Absent,
) : Query<StoreAvailabilityByDateQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    StoreAvailabilityByDateQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StoreAvailabilityByDateQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = StoreAvailabilityByDateQuerySelections.__root)
  .build()

  public data class Data(
    public val storeAvailabilityByDate: StoreAvailabilityByDate?,
  ) : Query.Data

  /**
   * Both the intervals list and its elements are nullable, so looping over them needs orEmpty()
   * and filterNotNull() or similar handling.
   */
  public data class StoreAvailabilityByDate(
    public val storeId: String?,
    public val date: String?,
    public val intervals: List<Interval?>?,
  )

  /**
   * Each interval groups two kinds of service and has its own holiday flag. All four fields may be
   * null.
   */
  public data class Interval(
    public val startTime: String?,
    public val isStoreHoliday: Boolean?,
    public val delivery: Delivery?,
    public val carryout: Carryout?,
  )

  /**
   * The inner delivery field has the same name as this class, so its type is generated as
   * Delivery1. An example read is interval.delivery?.delivery?.isAvailable.
   */
  public data class Delivery(
    public val delivery: Delivery1?,
    public val deliverToMe: DeliverToMe?,
    public val hotspot: Hotspot?,
  )

  /**
   * Each leaf flag is a nullable Boolean, so an unknown availability comes back as null rather
   * than false.
   */
  public data class Delivery1(
    public val isAvailable: Boolean?,
  )

  public data class DeliverToMe(
    public val isAvailable: Boolean?,
  )

  public data class Hotspot(
    public val isAvailable: Boolean?,
  )

  /**
   * The inner carryout field clashes with this class's name in the same way, which is why its type
   * is Carryout1.
   */
  public data class Carryout(
    public val carside: Carside?,
    public val carryout: Carryout1?,
    public val pickUp: PickUp?,
  )

  public data class Carside(
    public val isAvailable: Boolean?,
  )

  public data class Carryout1(
    public val isAvailable: Boolean?,
  )

  public data class PickUp(
    public val isAvailable: Boolean?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "39ebd4283368fcc171d52c7a848914f12376cfce6caa3f1272b8b4ea0eea4619"

    /**
     * The nesting of braces here must match the class tree above. For example, carryout { carryout
     * { isAvailable } } produces Carryout.carryout of type Carryout1.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query StoreAvailabilityByDate(${'$'}storeId: String!, ${'$'}date: String!, ${'$'}time: String) { storeAvailabilityByDate(storeId: ${'$'}storeId, date: ${'$'}date, time: ${'$'}time) { storeId date intervals { startTime isStoreHoliday delivery { delivery { isAvailable } deliverToMe { isAvailable } hotspot { isAvailable } } carryout { carside { isAvailable } carryout { isAvailable } pickUp { isAvailable } } } } }"

    public const val OPERATION_NAME: String = "StoreAvailabilityByDate"
  }
}
