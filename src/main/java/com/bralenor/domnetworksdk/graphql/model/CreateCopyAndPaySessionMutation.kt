/*
 * Defines a mutation that opens a payment session for a cart and store, optionally with
 * place-order details. It returns the URL to load, a checkout id and a fraud-detection flag. All
 * variables are optional and are written by the variables adapter. The reply is parsed into a Data
 * whose session object and its fields are all non-null.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CreateCopyAndPaySessionMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CreateCopyAndPaySessionMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CreateCopyAndPaySessionMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput

/**
 * All three variables default to Absent, so CreateCopyAndPaySessionMutation() is a valid instance
 * that sends no variables. The document declares each of them nullable, so this class enforces
 * nothing and the server decides which combinations it accepts.
 */
public data class CreateCopyAndPaySessionMutation(
  public val cartId: Optional<String?> = Optional.Absent,
  public val storeId: Optional<String?> = Optional.Absent,
  public val placeOrderInput: Optional<PlaceOrderInput?> = Optional.Absent,
) : Mutation<CreateCopyAndPaySessionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CreateCopyAndPaySessionMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateCopyAndPaySessionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = CreateCopyAndPaySessionMutationSelections.__root)
  .build()

  /**
   * createCopyAndPaySession is non-null, so Data always holds a session object, and each of its
   * three fields is non-null too.
   */
  public data class Data(
    public val createCopyAndPaySession: CreateCopyAndPaySession,
  ) : Mutation.Data

  /**
   * sdkUrl and checkoutId are plain Strings and are passed on exactly as received; nothing here
   * checks their format.
   */
  public data class CreateCopyAndPaySession(
    public val sdkUrl: String,
    public val checkoutId: String,
    public val fraudDetectionEnabled: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "7264bdd1cb789208b5ef2cebcfe01b4623447ced9558d0f615521ecd35e3c85f"

    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateCopyAndPaySession(${'$'}cartId: String, ${'$'}storeId: String, ${'$'}placeOrderInput: PlaceOrderInput) { createCopyAndPaySession(cartId: ${'$'}cartId, storeId: ${'$'}storeId, placeOrderInput: ${'$'}placeOrderInput) { sdkUrl checkoutId fraudDetectionEnabled } }"

    public const val OPERATION_NAME: String = "CreateCopyAndPaySession"
  }
}
