/*
 * Describes the AddProductBuilder GraphQL mutation, which sends one required
 * AddProductBuilderToCartInput object. AddProductBuilderMutation_VariablesAdapter writes that
 * input. AddProductBuilderMutation_ResponseAdapter reads the scalar reply into Data. Identifier,
 * text and name come from companion constants returned by id(), document() and name().
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddProductBuilderMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddProductBuilderMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddProductBuilderMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.AddProductBuilderToCartInput

/**
 * input is a plain, non-Optional property because the document declares $input as
 * AddProductBuilderToCartInput!. It must therefore be supplied and cannot be null.
 */
public data class AddProductBuilderMutation(
  public val input: AddProductBuilderToCartInput,
) : Mutation<AddProductBuilderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddProductBuilderMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddProductBuilderMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddProductBuilderMutationSelections.__root)
  .build()

  /**
   * A null reply value parses to null here and is not turned into false.
   */
  public data class Data(
    public val addProductBuilder: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "87d200fca00fbe2ec08f296cc70ac348a42d2b67f0743f6d1376296f72d6d0e5"

    /**
     * The Kotlin and variable name is input, but the argument it feeds is called
     * addProductBuilderToCartInput. ${'$'} keeps the dollar literal.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation AddProductBuilder(${'$'}input: AddProductBuilderToCartInput!) { addProductBuilder(addProductBuilderToCartInput: ${'$'}input) }"

    public const val OPERATION_NAME: String = "AddProductBuilder"
  }
}
