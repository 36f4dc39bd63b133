package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StoresQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StoresQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.StoresQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput

/**
 * Optional.Absent differs from Optional.Present(null): absent leaves the variable out so the
 * document default applies, while present null sends an explicit null.
 */
data class StoresQuery(
  val filter: StoresFilterInput,
  val withEstimatedWait: Optional<Boolean?> = Optional.Absent
) : Query<StoresQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = StoresQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
      ).selections(StoresQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues controls whether absent optional variables are written out with their
    // defaults; the adapter decides per variable.
    StoresQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Null stores means the field itself came back null, which is distinct from an empty list of
   * matching stores.
   */
  data class Data(
    val stores: List<Store?>?,
  ) : com.apollographql.apollo.api.Query.Data

  data class Store(
    val id: String,
    val etaMinutes: String,
    val estimatedWaitMinutes: String?,
    val address: String,
    val phone: String?,
    val city: String,
    val region: String,
    val street: String,
    val postalCode: String?,
    val openLabel: String?,
    val isOpen: Boolean,
    val storeAvailability: StoreAvailability?,
  )

  data class StoreAvailability(
    val isNextOpenTimeWithinFutureOrderLimit: Boolean?,
    val nextOpenDateTime: String?,
    val nextCloseDateTime: String?,
    val timeZoneCode: String,
    val serviceMethodAvailability: ServiceMethodAvailability,
  )

  /**
   * Each service method is non-null but its isAvailable may be null, so callers must treat null as
   * unknown rather than false.
   */
  data class ServiceMethodAvailability(
    val carryout: Carryout,
    val carside: Carside,
    val deliverToMe: DeliverToMe,
    val pickup: Pickup,
    val hotspot: Hotspot,
  )

  data class Carryout(
    val isAvailable: Boolean?,
  )

  data class Carside(
    val isAvailable: Boolean?,
  )

  data class DeliverToMe(
    val isAvailable: Boolean?,
  )

  data class Pickup(
    val isAvailable: Boolean?,
  )

  data class Hotspot(
    val isAvailable: Boolean?,
  )

  companion object {
    /**
     * Identifies this exact document text; any edit to OPERATION_DOCUMENT needs a matching new id
     * or the server may resolve a different query.
     */
    const val OPERATION_ID: String =
        "baf1c98f9f39446aa7dc374652013a6ce9be37f71c78934082ef1a4e6d5f1c8b"

    /**
     * The document declares $withEstimatedWait with default false, so leaving withEstimatedWait as
     * Optional.Absent omits estimatedWaitMinutes from the response; that is why
     * Store.estimatedWaitMinutes is nullable.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query Stores(\$filter: StoresFilterInput!, \$withEstimatedWait: Boolean = false ) { stores(filter: \$filter) { id etaMinutes estimatedWaitMinutes @include(if: \$withEstimatedWait) address phone city region street postalCode openLabel isOpen storeAvailability { isNextOpenTimeWithinFutureOrderLimit nextOpenDateTime nextCloseDateTime timeZoneCode serviceMethodAvailability { carryout { isAvailable } carside { isAvailable } deliverToMe { isAvailable } pickup { isAvailable } hotspot { isAvailable } } } } }"

    /**
     * Operation name
     */
    const val OPERATION_NAME: String = "Stores"
  }
}
