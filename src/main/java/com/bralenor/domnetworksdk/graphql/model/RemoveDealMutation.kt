/*
 * Describes a GraphQL mutation that removes a deal, given by its code, from a cart in a store. The
 * three required variables are written by the variables adapter in serializeVariables, and the
 * reply is decoded into a nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.RemoveDealMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.RemoveDealMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.RemoveDealMutationSelections

/**
 * All three properties are required strings. As a data class, two mutations with the same store,
 * cart and deal code compare equal.
 */
public data class RemoveDealMutation(
  public val storeId: String,
  public val cartId: String,
  public val dealCode: String,
) : Mutation<RemoveDealMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RemoveDealMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveDealMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = RemoveDealMutationSelections.__root)
  .build()

  /**
   * removeDeal is a scalar field, so Data has no nested types.
   */
  public data class Data(
    public val removeDeal: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "6dee4c745e565480cb9aba0bd7bfef98d18ba229324965eb5ec9d4615182cd2c"

    /**
     * The argument order in the document matches the constructor order.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation RemoveDeal(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}dealCode: String!) { removeDeal(storeId: ${'$'}storeId, cartId: ${'$'}cartId, dealCode: ${'$'}dealCode) }"

    public const val OPERATION_NAME: String = "RemoveDeal"
  }
}
