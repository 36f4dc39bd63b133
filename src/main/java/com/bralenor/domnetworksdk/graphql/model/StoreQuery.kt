/*
 * Defines a GraphQL query that looks up one store by a StoreFilterInput and turns the response
 * into nested read-only data classes. Apollo calls id, document and name to identify the
 * operation, serializeVariables to write the filter as JSON, and adapter to parse the response
 * into Data. rootField describes the selection tree under the root Query type. The nested classes
 * follow the query's selection set field for field, so names and nullability must change together
 * with the query text.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.StoreQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput

data class StoreQuery(
  val filter: StoreFilterInput,
  ) : com.apollographql.apollo.api.Query<StoreQuery.Data> {
  public companion object {
    /**
     * Returned by id(); keep it matched with OPERATION_DOCUMENT whenever the query text changes.
     */
    public const val OPERATION_ID: String =
        "673e04040187ca73ed618f0b1580faa63bf712765dc5a400ac0dee69d1924e90"

    /**
     * ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query Store(${'$'}filter: StoreFilterInput!) { store(filter: ${'$'}filter) { id streetName city region postalCode phone isOpen isOnlineNow address etaMinutes estimatedWaitMinutes openLabel minimumDeliveryOrderAmount deliveryFeeNotice isSaltWarningEnabled storeCoordinates { storeLatitude storeLongitude } storeAvailability { allowFutureOrder serviceMethodAvailability { carryout { isAvailable } carside { isAvailable } pickup { isAvailable } } serviceHoursDescription { delivery carryout carside } } } }"

    public const val OPERATION_NAME: String = "Store"
  }

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the filter variable is left to the generated variables adapter, and
    // withDefaultValues is passed through unchanged.
    StoreQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj(false) wraps the Data adapter as an object adapter that reads without buffering first.
   */
  public override fun adapter(): Adapter<Data> = StoreQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    // The root is named "data" and typed as the schema's Query, with its child selections taken
    // from StoreQuerySelections.__root.
    return CompiledField.Builder(
      name = "data",
      type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
    )
      .selections(selections = StoreQuerySelections.__root)
      .build()
  }

  /**
   * store is nullable, so callers must handle a response that has no store object.
   */
  public data class Data(
    public val store: Store?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * Only id is non-null here, so every other field needs a null check before use.
   */
  public data class Store(
    public val id: String,
    public val streetName: String?,
    public val city: String?,
    public val region: String?,
    public val postalCode: String?,
    public val phone: String?,
    public val isOpen: Boolean?,
    public val isOnlineNow: Boolean?,
    public val address: String?,
    public val etaMinutes: Int?,
    public val estimatedWaitMinutes: String?,
    public val openLabel: String?,
    public val minimumDeliveryOrderAmount: Double?,
    public val deliveryFeeNotice: String?,
    public val isSaltWarningEnabled: Boolean?,
    public val storeCoordinates: StoreCoordinates?,
    public val storeAvailability: StoreAvailability?,
  )

  /**
   * Latitude and longitude arrive as strings and must be parsed before any numeric use.
   */
  public data class StoreCoordinates(
    public val storeLatitude: String?,
    public val storeLongitude: String?,
  )

  /**
   * serviceMethodAvailability is non-null, while the flag and the hours description beside it can
   * be null.
   */
  public data class StoreAvailability(
    public val allowFutureOrder: Boolean?,
    public val serviceMethodAvailability: ServiceMethodAvailability,
    public val serviceHoursDescription: ServiceHoursDescription?,
  )

  public data class ServiceMethodAvailability(
    public val carryout: Carryout,
    public val carside: Carside,
    public val pickup: Pickup,
  )

  public data class Carryout(
    public val isAvailable: Boolean?,
  )

  public data class Carside(
    public val isAvailable: Boolean?,
  )

  public data class Pickup(
    public val isAvailable: Boolean?,
  )

  /**
   * Hours are given for delivery, carryout and carside, but not for pickup, which does appear
   * under ServiceMethodAvailability.
   */
  public data class ServiceHoursDescription(
    public val delivery: String?,
    public val carryout: String?,
    public val carside: String?,
  )
}
