/*
 * Models the ApplyInlineUpsell mutation. Its five constructor arguments, four strings plus an
 * InlineUpsellActionDetailsInput object, become the required variables of OPERATION_DOCUMENT, and
 * the reply is a single nullable Boolean. Apollo calls serializeVariables while building the
 * request and adapter() when parsing the reply. rootField() supplies the same selection tree for
 * cache reads and writes.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ApplyInlineUpsellMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ApplyInlineUpsellMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ApplyInlineUpsellMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellActionDetailsInput

public data class ApplyInlineUpsellMutation(
  public val market: String,
  public val locale: String,
  public val storeId: String,
  public val cartId: String,
  public val actionDetailsInput: InlineUpsellActionDetailsInput,
) : Mutation<ApplyInlineUpsellMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands all variable writing, including the nested actionDetailsInput object, to the variables
    // adapter, and passes withDefaultValues through unchanged.
    ApplyInlineUpsellMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ApplyInlineUpsellMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = ApplyInlineUpsellMutationSelections.__root)
  .build()

  /**
   * The schema field is applyUpsell, so the property keeps that name even though the operation is
   * called ApplyInlineUpsell.
   */
  public data class Data(
    public val applyUpsell: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "d4a4529d8f3bd8c032f3bba5a06973266597cc8e3621ecfaad7674b583c0c38f"

    /**
     * Built in a getter. Each ${'$'} inserts a literal dollar sign, so $market and the other
     * variable references are not read as Kotlin string templates.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ApplyInlineUpsell(${'$'}market: String!, ${'$'}locale: String!, ${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}actionDetailsInput: InlineUpsellActionDetailsInput!) { applyUpsell(market: ${'$'}market, locale: ${'$'}locale, storeId: ${'$'}storeId, cartId: ${'$'}cartId, actionDetailsInput: ${'$'}actionDetailsInput) }"

    public const val OPERATION_NAME: String = "ApplyInlineUpsell"
  }
}
