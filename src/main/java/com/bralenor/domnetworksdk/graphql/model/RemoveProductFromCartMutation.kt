/*
 * Describes a GraphQL mutation that removes one product instance from a cart, naming the deal it
 * belongs to and an optional forceRemoveDeal flag. serializeVariables writes the variables through
 * the variables adapter, and adapter() decodes the reply into a nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.RemoveProductFromCartMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.RemoveProductFromCartMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.RemoveProductFromCartMutationSelections

/**
 * forceRemoveDeal defaults to Optional.Absent. In that case the variable is omitted and the
 * document's default of false applies. Optional.Present(true) sends true, while
 * Optional.Present(null) sends an explicit null, which overrides that default.
 */
public data class RemoveProductFromCartMutation(
  public val storeId: String,
  public val cartId: String,
  public val productInstanceId: String,
  public val dealCode: String,
  public val forceRemoveDeal: Optional<Boolean?> = Optional.Absent,
) : Mutation<RemoveProductFromCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RemoveProductFromCartMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveProductFromCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = RemoveProductFromCartMutationSelections.__root)
  .build()

  /**
   * The result is a bare nullable Boolean, with no message or sub-selection.
   */
  public data class Data(
    public val removeProductFromCart: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "e42203af0188974b512a2cdbf2bfe59a4b6885d12a5aa0dec315923fbc289c19"

    /**
     * "= false" declares the server-side default for forceRemoveDeal. The argument order differs
     * from the constructor, but variables bind by name.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation RemoveProductFromCart(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}productInstanceId: String!, ${'$'}dealCode: String!, ${'$'}forceRemoveDeal: Boolean = false) { removeProductFromCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId, productInstanceId: ${'$'}productInstanceId, forceRemoveDeal: ${'$'}forceRemoveDeal, dealCode: ${'$'}dealCode) }"

    public const val OPERATION_NAME: String = "RemoveProductFromCart"
  }
}
