/*
 * Describes the AddPendingDealUpsell GraphQL mutation, which links an upsell deal code to a parent
 * deal code within one cart. All three variables are required strings and are written by
 * AddPendingDealUpsellMutation_VariablesAdapter. The single scalar reply is read by
 * AddPendingDealUpsellMutation_ResponseAdapter into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddPendingDealUpsellMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddPendingDealUpsellMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddPendingDealUpsellMutationSelections

/**
 * Every property matches a String! variable, so none is wrapped in Optional and none has a
 * default. All three must be supplied when the object is built.
 */
public data class AddPendingDealUpsellMutation(
  public val cartId: String,
  public val parentDealCode: String,
  public val upsellDealCode: String,
) : Mutation<AddPendingDealUpsellMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddPendingDealUpsellMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddPendingDealUpsellMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddPendingDealUpsellMutationSelections.__root)
  .build()

  /**
   * The reply field is Boolean?, so a null from the server parses without error and comes back as
   * null.
   */
  public data class Data(
    public val addPendingDealUpsell: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "55aebdf7e3d08fc7237f41c009010fb35147df0531642db56707dcf1a87a5d04"

    /**
     * ${'$'} yields a literal dollar sign. Each variable has the same name as its argument, for
     * example $parentDealCode feeding parentDealCode. The mutation returns a bare scalar, so there
     * is no selection set.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation AddPendingDealUpsell(${'$'}cartId: String!, ${'$'}parentDealCode: String!, ${'$'}upsellDealCode: String!) { addPendingDealUpsell(cartId: ${'$'}cartId, parentDealCode: ${'$'}parentDealCode, upsellDealCode: ${'$'}upsellDealCode) }"

    public const val OPERATION_NAME: String = "AddPendingDealUpsell"
  }
}
