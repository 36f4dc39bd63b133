/*
 * Models the CheckoutDataDeprecated query, which gathers checkout data in one request: the cart's
 * id, wait estimate and allergen warning, the store profile, vehicle options and tip data. The
 * store, vehicle and tip parts come through fragments whose definitions are appended to
 * OPERATION_DOCUMENT. Each surfaces as a wrapper class pairing __typename with the fragment model.
 * shouldFetch controls whether vehicleOptions is requested at all.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckoutDataDeprecatedQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckoutDataDeprecatedQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment
import com.bralenor.domnetworksdk.graphql.model.selections.CheckoutDataDeprecatedQuerySelections

public data class CheckoutDataDeprecatedQuery(
  public val storeId: String,
  public val cartId: String,
  public val shouldFetch: Boolean,
) : Query<CheckoutDataDeprecatedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CheckoutDataDeprecatedQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckoutDataDeprecatedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CheckoutDataDeprecatedQuerySelections.__root)
  .build()

  /**
   * getCart is the only non-null root field. store, vehicleOptions and tipDataV2 may each be null,
   * and vehicleOptions is null whenever shouldFetch is false.
   */
  public data class Data(
    public val getCart: GetCart,
    public val store: Store?,
    public val vehicleOptions: VehicleOptions?,
    public val tipDataV2: TipDataV2?,
  ) : Query.Data

  /**
   * Adds allergenWarning to the id and estimatedWaitMinutes fields that
   * CartEtaMinutesQuery.GetCart also has. The two classes are separate types.
   */
  public data class GetCart(
    public val id: String,
    public val estimatedWaitMinutes: String?,
    public val allergenWarning: String?,
  )

  /**
   * store is requested with a byStoreId filter using the same ${'$'}storeId as getCart, so the
   * cart and the store always refer to one store id.
   */
  public data class Store(
    public val __typename: String,
    public val storeFragment: StoreFragment,
  )

  /**
   * tipDataV2 takes no arguments in the document, so its data does not depend on storeId or
   * cartId.
   */
  public data class TipDataV2(
    public val __typename: String,
    public val tipDataFragment: TipDataFragment,
  )

  public data class VehicleOptions(
    public val __typename: String,
    public val vehicleOptionFragment: VehicleOptionFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "dc844ce51acd1196119e24f1fbc4f7ed244103d5fa0a0760e1026a99335b5b2d"

    /**
     * Holds the query plus the storeFragment, vehicleOptionFragment and tipDataFragment
     * definitions, each separated by two spaces.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CheckoutDataDeprecated(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}shouldFetch: Boolean!) { getCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { id estimatedWaitMinutes allergenWarning } store(filter: { byStoreId: { storeId: ${'$'}storeId } }) { __typename ...storeFragment } vehicleOptions @include(if: ${'$'}shouldFetch) { __typename ...vehicleOptionFragment } tipDataV2 { __typename ...tipDataFragment } }  fragment storeFragment on StoreProfile { id phone address streetName city region postalCode acceptableCreditCardTypes isTippingAllowedAtCheckout acceptablePaymentTypes acceptableTipPaymentTypes storeAvailability { allowFutureOrder nextCloseDateTime serviceMethodAvailability { carryout { isAvailable } carside { isAvailable } pickup { isAvailable } } } storeCoordinates { storeLatitude storeLongitude } }  fragment vehicleOptionFragment on VehicleOptions { makes { id make } colors preferredLocations }  fragment tipDataFragment on TipData { threshold percentages amount maxPercentage }"

    public const val OPERATION_NAME: String = "CheckoutDataDeprecated"
  }
}
