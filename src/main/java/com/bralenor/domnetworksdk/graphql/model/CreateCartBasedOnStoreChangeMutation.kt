/*
 * Defines a mutation that creates a cart from a CartStoreChangeInput and reports whether products
 * or deals were missing from the result. The single input object goes out through the variables
 * adapter. The reply is parsed into Data, whose only field is nullable, so a parsed reply can
 * carry no cart at all.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CreateCartBasedOnStoreChangeMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CreateCartBasedOnStoreChangeMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CreateCartBasedOnStoreChangeMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.CartStoreChangeInput

/**
 * input is required, declared as CartStoreChangeInput! in the document. Its inner fields are
 * written by the variables adapter, not by this class.
 */
public data class CreateCartBasedOnStoreChangeMutation(
  public val input: CartStoreChangeInput,
) : Mutation<CreateCartBasedOnStoreChangeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CreateCartBasedOnStoreChangeMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateCartBasedOnStoreChangeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = CreateCartBasedOnStoreChangeMutationSelections.__root)
  .build()

  /**
   * createCartBasedOnStoreChange is nullable. A null value means the reply contained no cart
   * object, which is different from a parsing error.
   */
  public data class Data(
    public val createCartBasedOnStoreChange: CreateCartBasedOnStoreChange?,
  ) : Mutation.Data

  /**
   * id is non-null whenever the object is present. isMissingProducts and isMissingDeals are
   * nullable, so a null flag is distinct from false.
   */
  public data class CreateCartBasedOnStoreChange(
    public val id: String,
    public val isMissingProducts: Boolean?,
    public val isMissingDeals: Boolean?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "95dbbb70ae2683d7be32dc2991cfd387fb0a2e3b0c5a09f246bffe999cd734e0"

    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateCartBasedOnStoreChange(${'$'}input: CartStoreChangeInput!) { createCartBasedOnStoreChange(input: ${'$'}input) { id isMissingProducts isMissingDeals } }"

    public const val OPERATION_NAME: String = "CreateCartBasedOnStoreChange"
  }
}
