/*
 * Models the CheckDraftDeal mutation, which takes a store id, a cart id and an
 * autoAddFulfilledDeal flag. It returns a deal code, a draft-deal flag, an added-to-cart flag and
 * an optional message. Apollo writes the three required variables through serializeVariables.
 * adapter() parses the reply into Data, CheckDraftDeal and Message.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckDraftDealMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckDraftDealMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CheckDraftDealMutationSelections

/**
 * autoAddFulfilledDeal is a plain Boolean matching the Boolean! variable. It has no default, so
 * every caller must choose a value.
 */
public data class CheckDraftDealMutation(
  public val storeId: String,
  public val cartId: String,
  public val autoAddFulfilledDeal: Boolean,
) : Mutation<CheckDraftDealMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CheckDraftDealMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckDraftDealMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = CheckDraftDealMutationSelections.__root)
  .build()

  public data class Data(
    public val checkDraftDeal: CheckDraftDeal?,
  ) : Mutation.Data

  /**
   * Every field is nullable, so hasDraftDeal and isDealAddedToCart each have three states: true,
   * false or null.
   */
  public data class CheckDraftDeal(
    public val dealCode: String?,
    public val hasDraftDeal: Boolean?,
    public val message: Message?,
    public val isDealAddedToCart: Boolean?,
  )

  /**
   * Message is nullable inside CheckDraftDeal, and every field inside it is too, so showing a
   * message needs null checks at both levels.
   */
  public data class Message(
    public val title: String?,
    public val text: String?,
    public val primary: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ba73811c4e588a2d0c538c764a50c27e2b3dbefe6afd6e12b9a0ef39d2873cd8"

    public val OPERATION_DOCUMENT: String
      get() = "mutation CheckDraftDeal(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}autoAddFulfilledDeal: Boolean!) { checkDraftDeal(storeId: ${'$'}storeId, cartId: ${'$'}cartId, autoAddFulfilledDeal: ${'$'}autoAddFulfilledDeal) { dealCode hasDraftDeal message { title text primary } isDealAddedToCart } }"

    public const val OPERATION_NAME: String = "CheckDraftDeal"
  }
}
