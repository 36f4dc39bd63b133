/*
 * Defines a mutation that creates a cart from a CartInput and returns the new cart's id along with
 * flags for missing products and deals. The input goes out through the variables adapter, and
 * adapter() parses the reply into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CreateCartMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CreateCartMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CreateCartMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.CartInput

/**
 * The Kotlin property and the document variable are both named input, but the server field
 * receives the value as its cart argument, as the document shows.
 */
public data class CreateCartMutation(
  public val input: CartInput,
) : Mutation<CreateCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CreateCartMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = CreateCartMutationSelections.__root)
  .build()

  /**
   * createCart is nullable, so a reply can parse successfully with no cart in it.
   */
  public data class Data(
    public val createCart: CreateCart?,
  ) : Mutation.Data

  /**
   * Has the same shape as the store-change result: a non-null id and two nullable flags, where
   * null is distinct from false.
   */
  public data class CreateCart(
    public val id: String,
    public val isMissingProducts: Boolean?,
    public val isMissingDeals: Boolean?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "8ca747f9cd2de6acaae3c8327f8a2841cf6764cfa246f7af44df67ac03739e4d"

    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateCart(${'$'}input: CartInput!) { createCart(cart: ${'$'}input) { id isMissingProducts isMissingDeals } }"

    public const val OPERATION_NAME: String = "CreateCart"
  }
}
