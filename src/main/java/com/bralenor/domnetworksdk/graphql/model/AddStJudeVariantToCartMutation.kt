/*
 * Describes the AddStJudeVariantToCart GraphQL mutation for Apollo. The three required string
 * arguments become its variables, and serializeVariables hands them to the matching variables
 * adapter. adapter() reads the reply into Data. id(), document() and name() expose the companion
 * constants, so Apollo can send either the full document or only its operation id.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddStJudeVariantToCartMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddStJudeVariantToCartMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddStJudeVariantToCartMutationSelections

public data class AddStJudeVariantToCartMutation(
  public val cartId: String,
  public val storeId: String,
  public val code: String,
) : Mutation<AddStJudeVariantToCartMutation.Data> {
  /**
   * Returns the fixed operation id, which Apollo can send in place of the full document when
   * persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddStJudeVariantToCartMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddStJudeVariantToCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddStJudeVariantToCartMutationSelections.__root)
  .build()

  /**
   * addStJudeVariantToCart is a bare Boolean with no sub-selection. It is nullable, so a missing
   * or null result reads as null instead of failing to parse.
   */
  public data class Data(
    public val addStJudeVariantToCart: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "8d46a3a0a4224c33227222ec03ff6eb73d918c78dc43853a7f2515b05e3aa15e"

    public val OPERATION_DOCUMENT: String
      get() = "mutation AddStJudeVariantToCart(${'$'}cartId: String!, ${'$'}storeId: String!, ${'$'}code: String!) { addStJudeVariantToCart(cartId: ${'$'}cartId, storeId: ${'$'}storeId, code: ${'$'}code) }"

    public const val OPERATION_NAME: String = "AddStJudeVariantToCart"
  }
}
