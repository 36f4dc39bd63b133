/*
 * Describes a GraphQL mutation that removes deals conflicting with a given deal code from a cart
 * in a store, and tells the Apollo client how to send it. serializeVariables writes the three
 * required strings through the variables adapter, and adapter() decodes the reply into a nullable
 * Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.RemoveConflictingDealsFromCartMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.RemoveConflictingDealsFromCartMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.RemoveConflictingDealsFromCartMutationSelections

/**
 * The constructor order (cartId, dealCode, storeId) differs from the argument order in the
 * document (storeId, cartId, dealCode). Variables are matched by name, so this is harmless in the
 * request, but positional construction must follow the constructor order.
 */
public data class RemoveConflictingDealsFromCartMutation(
  public val cartId: String,
  public val dealCode: String,
  public val storeId: String,
) : Mutation<RemoveConflictingDealsFromCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RemoveConflictingDealsFromCartMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveConflictingDealsFromCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = RemoveConflictingDealsFromCartMutationSelections.__root)
  .build()

  /**
   * The result is a bare nullable Boolean with no sub-selection.
   */
  public data class Data(
    public val removeConflictingDealsFromCart: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "359459494e6a554ed28447865a3c3b406c9f393d59ebbaf74e7a891b0820adfa"

    /**
     * All three variables are declared String! with no defaults, matching the non-null constructor
     * properties.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation RemoveConflictingDealsFromCart(${'$'}cartId: String!, ${'$'}dealCode: String!, ${'$'}storeId: String!) { removeConflictingDealsFromCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId, dealCode: ${'$'}dealCode) }"

    public const val OPERATION_NAME: String = "RemoveConflictingDealsFromCart"
  }
}
