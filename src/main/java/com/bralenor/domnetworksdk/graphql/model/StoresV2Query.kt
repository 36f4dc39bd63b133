/*
 * Defines a typed GraphQL query that sends one required stores filter and turns the storesV2
 * result into nested immutable data classes. Apollo's runtime reads the operation's text, name and
 * id from the overrides. It writes the filter through the generated variables adapter and parses
 * the JSON reply into Data through the response adapter. The nested classes follow the selection
 * set: an optional StoresV2 holds an optional address and a nullable list of nullable Store
 * entries.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StoresV2Query_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StoresV2Query_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.StoresV2QuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput

/**
 * storesV2
 *
 * query StoresV2($filter: StoresFilterInput!) {
 *   storesV2(filter: $filter) {
 *     address {
 *       city
 *       region
 *     }
 *     stores {
 *       id
 *       etaMinutes
 *       estimatedWaitMinutes
 *       phone
 *       city
 *       region
 *       street
 *       address
 *       postalCode
 *       openLabel
 *       isOpen
 *       isOnlineNow
 *       latitude
 *       longitude
 *       storeAvailability {
 *         isNextOpenTimeWithinFutureOrderLimit
 *         nextOpenDateTime
 *         nextCloseDateTime
 *         timeZoneCode
 *         serviceMethodAvailability {
 *           carryout {
 *             isAvailable
 *           }
 *           carside {
 *             isAvailable
 *           }
 *           deliverToMe {
 *             isAvailable
 *           }
 *           pickup {
 *             isAvailable
 *           }
 *           hotspot {
 *             isAvailable
 *           }
 *         }
 *       }
 *     }
 *   }
 * }
 */
data class StoresV2Query(
  val filter: StoresFilterInput,
) : com.apollographql.apollo.api.Query<StoresV2Query.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returns the stored constant. Nothing here derives it from OPERATION_DOCUMENT, so editing the
   * query text alone leaves this value unchanged.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Wraps the generated Data adapter with obj() so the reply is read as a JSON object. A new
   * wrapper is built on every call.
   */
  override fun adapter(): Adapter<Data> = StoresV2Query_ResponseAdapter.Data.obj()

  /**
   * Passes this query to the variables adapter so it can read filter. withDefaultValues is
   * forwarded unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = StoresV2Query_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Describes the top-level selection as a field named "data" on the schema's Query type, using
   * the generated root selections.
   */
  override fun rootField(): CompiledField {
    val type: ObjectType = Query.type
    return CompiledField.Builder("data", type).selections(StoresV2QuerySelections.__root).build()
  }

  /**
   * storesV2 is nullable, so a reply with a null result still decodes, and callers must check it
   * before use.
   */
  data class Data(
    val storesV2: StoresV2?,
  ) : com.apollographql.apollo.api.Query.Data

  data class StoresV2(
    val address: Address?,
    val stores: List<Store?>?,
  )

  data class Address(
    val city: String?,
    val region: String?,
  )

  /**
   * Only id, etaMinutes, city, region, street, address and isOpen are non-null. etaMinutes is a
   * String, so callers must parse it before doing arithmetic.
   */
  data class Store(
    val id: String,
    val etaMinutes: String,
    val estimatedWaitMinutes: String?,
    val phone: String?,
    val city: String,
    val region: String,
    val street: String,
    val address: String,
    val postalCode: String?,
    val openLabel: String?,
    val isOpen: Boolean,
    val isOnlineNow: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val storeAvailability: StoreAvailability?,
  )

  /**
   * timeZoneCode and serviceMethodAvailability are always present. The open and close times stay
   * raw strings and are not parsed here.
   */
  data class StoreAvailability(
    val isNextOpenTimeWithinFutureOrderLimit: Boolean?,
    val nextOpenDateTime: String?,
    val nextCloseDateTime: String?,
    val timeZoneCode: String,
    val serviceMethodAvailability: ServiceMethodAvailability,
  )

  /**
   * Each of the five service methods has its own single-field class. A null isAvailable is a
   * separate state from false.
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
    const val OPERATION_ID: String = "c4816cee80cb84ac1a70799c3b3bf76370302b468f52754bf495ce1f53b6f297"

    const val OPERATION_NAME: String = "StoresV2"

    /**
     * Written as a getter rather than a const, this returns the query from the KDoc on one line.
     * The \$ escapes keep $filter literal instead of starting a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query StoresV2(\$filter: StoresFilterInput!) { storesV2(filter: \$filter) { address { city region } stores { id etaMinutes estimatedWaitMinutes phone city region street address postalCode openLabel isOpen isOnlineNow latitude longitude storeAvailability { isNextOpenTimeWithinFutureOrderLimit nextOpenDateTime nextCloseDateTime timeZoneCode serviceMethodAvailability { carryout { isAvailable } carside { isAvailable } deliverToMe { isAvailable } pickup { isAvailable } hotspot { isAvailable } } } } } }"
  }
}
