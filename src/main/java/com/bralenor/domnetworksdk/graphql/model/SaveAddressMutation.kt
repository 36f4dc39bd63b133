/*
 * Defines the GraphQL mutation that saves a customer address, with an optional recaptcha value.
 * The address travels as one CustomerAddressInput variable written by the variables adapter. The
 * reply is parsed into Data, which holds a nested SaveAddress object carrying only customerID.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SaveAddressMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.SaveAddressMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SaveAddressMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddressInput

/**
 * addressInput is required (CustomerAddressInput!). recaptcha defaults to Optional.Absent, so
 * callers who have no token simply leave it out.
 */
public data class SaveAddressMutation(
  public val addressInput: CustomerAddressInput,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Mutation<SaveAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SaveAddressMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SaveAddressMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = SaveAddressMutationSelections.__root)
  .build()

  /**
   * saveAddress is nullable, so reading the id takes two null checks, as in
   * data.saveAddress?.customerID.
   */
  public data class Data(
    public val saveAddress: SaveAddress?,
  ) : Mutation.Data

  /**
   * Holds just the one field the document selects. Any field added to the document's selection
   * also needs a property here and matching handling in the response adapter.
   */
  public data class SaveAddress(
    public val customerID: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "48ef2a391129966c448feb19777fccf7a889ff6553915d8dd41a28ce0af7eeba"

    /**
     * The selection { customerID } in this text is what decides the shape of SaveAddress.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SaveAddress(${'$'}addressInput: CustomerAddressInput!, ${'$'}recaptcha: String) { saveAddress(addressInput: ${'$'}addressInput, recaptcha: ${'$'}recaptcha) { customerID } }"

    public const val OPERATION_NAME: String = "SaveAddress"
  }
}
