/*
 * Defines a single GraphQL query that fetches a cart, the profile of its store, optional vehicle
 * options and tip settings in one request. A client sends it using id(), document() and name().
 * serializeVariables writes storeId, cartId, shouldFetch and the optional allergen flag. adapter()
 * parses the reply into Data. rootField() describes the same selection tree against the schema's
 * Query type. The nested classes follow the document's shape: the cart's scalars are listed
 * directly, while store, vehicle options and tips are wrappers that hold __typename and a fragment
 * model.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckoutDataQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckoutDataQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment
import com.bralenor.domnetworksdk.graphql.model.selections.CheckoutDataQuerySelections

/**
 * storeId is used twice in the document, once for getCart and once in the store filter, so the
 * cart and the store profile always refer to the same store. isCAAllergenLinkEnabled defaults to
 * Optional.Absent, which leaves the value unset; the document's declared default of false then
 * applies and allergenDescription is not requested.
 */
public data class CheckoutDataQuery(
  public val storeId: String,
  public val cartId: String,
  public val shouldFetch: Boolean,
  public val isCAAllergenLinkEnabled: Optional<Boolean> = Optional.Absent,
) : Query<CheckoutDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query and withDefaultValues unchanged to the variables adapter, which decides
    // how Absent optionals and defaults are written.
    CheckoutDataQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CheckoutDataQuery_ResponseAdapter.Data.obj()

  /**
   * Models the response root as a field named data of the schema's Query type. Its selections come
   * from CheckoutDataQuerySelections.__root, which has to match OPERATION_DOCUMENT field for
   * field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CheckoutDataQuerySelections.__root)
  .build()

  public data class Data(
    public val getCart: GetCart,
    public val store: Store?,
    public val vehicleOptions: VehicleOptions?,
    public val tipDataV2: TipDataV2?,
  ) : Query.Data

  public data class GetCart(
    public val id: String,
    public val oloPowerOrderId: String?,
    public val estimatedWaitMinutes: String?,
    public val allergenWarning: String?,
    public val allergenDescription: String?,
    public val cardChargeDateDisclaimer: String?,
  )

  /**
   * The fragment's fields are read through storeFragment and are not copied here. __typename is
   * selected next to every fragment spread so the adapter can fill this wrapper.
   */
  public data class Store(
    public val __typename: String,
    public val storeFragment: StoreFragment,
  )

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
        "5e603e59e54c80dff3877ab650838f6815545af0ae81d5e8b5cba0d8b89b16e6"

    public val OPERATION_DOCUMENT: String
      get() = "query CheckoutData(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}shouldFetch: Boolean!, ${'$'}isCAAllergenLinkEnabled: Boolean = false) { getCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { id oloPowerOrderId estimatedWaitMinutes allergenWarning allergenDescription @include(if: ${'$'}isCAAllergenLinkEnabled) cardChargeDateDisclaimer } store(filter: { byStoreId: { storeId: ${'$'}storeId } }) { __typename ...storeFragment } vehicleOptions @include(if: ${'$'}shouldFetch) { __typename ...vehicleOptionFragment } tipDataV2 { __typename ...tipDataFragment } }  fragment storeFragment on StoreProfile { id phone address streetName city region postalCode acceptableCreditCardTypes isTippingAllowedAtCheckout acceptablePaymentTypes acceptableTipPaymentTypes storeAvailability { allowFutureOrder nextCloseDateTime serviceMethodAvailability { carryout { isAvailable } carside { isAvailable } pickup { isAvailable } } } storeCoordinates { storeLatitude storeLongitude } }  fragment vehicleOptionFragment on VehicleOptions { makes { id make } colors preferredLocations }  fragment tipDataFragment on TipData { threshold percentages amount maxPercentage }"

    public const val OPERATION_NAME: String = "CheckoutData"
  }
}
