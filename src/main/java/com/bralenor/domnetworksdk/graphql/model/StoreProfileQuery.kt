/*
 * Defines a GraphQL query that looks up one store profile using a StoreFilterInput. The filter
 * becomes the only variable, written by the variables adapter. The response adapter builds Data,
 * then a nullable Store, whose fields are reached through the StoreFragment class. The document
 * therefore contains both the query and the storeFragment definition.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreProfileQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreProfileQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment
import com.bralenor.domnetworksdk.graphql.model.selections.StoreProfileQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput

/**
 * filter is required, matching StoreFilterInput! in the document. Its fields are set by that input
 * type, not by this class.
 */
public data class StoreProfileQuery(
  public val filter: StoreFilterInput,
) : Query<StoreProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    StoreProfileQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StoreProfileQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = StoreProfileQuerySelections.__root)
  .build()

  /**
   * store is nullable, so a filter that matches nothing can come back as null data rather than as
   * a parse error.
   */
  public data class Data(
    public val store: Store?,
  ) : Query.Data

  /**
   * Only __typename is held directly. Contact, address, payment and availability fields are all
   * reached through storeFragment.
   */
  public data class Store(
    public val __typename: String,
    public val storeFragment: StoreFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "7ab26bccb292f3fb950ba31874653a9f366b82de22b20cf8db848dd05c8cf831"

    /**
     * The fragment selects nested objects such as storeAvailability.serviceMethodAvailability with
     * carryout, carside and pickup flags, plus storeCoordinates. Those shapes are parsed by
     * StoreFragment, not by this class.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query StoreProfile(${'$'}filter: StoreFilterInput!) { store(filter: ${'$'}filter) { __typename ...storeFragment } }  fragment storeFragment on StoreProfile { id phone address streetName city region postalCode acceptableCreditCardTypes isTippingAllowedAtCheckout acceptablePaymentTypes acceptableTipPaymentTypes storeAvailability { allowFutureOrder nextCloseDateTime serviceMethodAvailability { carryout { isAvailable } carside { isAvailable } pickup { isAvailable } } } storeCoordinates { storeLatitude storeLongitude } }"

    public const val OPERATION_NAME: String = "StoreProfile"
  }
}
