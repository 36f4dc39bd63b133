/*
 * Models a checkout mutation that takes a store id and a cart id. It returns an
 * isStJudeDonationInCart flag and an optional prompt object of display text. Apollo serializes the
 * two ids through serializeVariables, and adapter() parses the reply into Data, then
 * AutoAddOrPromptForStJudeRoundUpAtCheckout, then Prompt. Every nested level is nullable, so a
 * consumer walks the chain with null checks.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutationSelections

public data class AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation(
  public val storeId: String,
  public val cartId: String,
) : Mutation<AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AutoAddOrPromptForStJudeRoundUpAtCheckoutMutationSelections.__root)
  .build()

  public data class Data(
    public val autoAddOrPromptForStJudeRoundUpAtCheckout: AutoAddOrPromptForStJudeRoundUpAtCheckout?,
  ) : Mutation.Data

  /**
   * The document asks for __typename here and in Prompt, so the field is non-null, and a reply
   * that lacks it cannot be parsed into this class.
   */
  public data class AutoAddOrPromptForStJudeRoundUpAtCheckout(
    public val isStJudeDonationInCart: Boolean?,
    public val prompt: Prompt?,
    public val __typename: String,
  )

  /**
   * All eight text fields are nullable, so a prompt can arrive with any subset filled in. imageUrl
   * is a plain String, not a parsed URL.
   */
  public data class Prompt(
    public val heading: String?,
    public val description: String?,
    public val imageUrl: String?,
    public val roundUpTodayCTA: String?,
    public val roundUpAlwaysCTA: String?,
    public val alsacDisclosure: String?,
    public val readMoreCTA: String?,
    public val readLessCTA: String?,
    public val __typename: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e415abc4300a41021c8a14e2e0c3a656d5338cce527e4a74d7cc23a9e92e7744"

    /**
     * The prompt selection lists its nine fields, including __typename, in the same order as the
     * Prompt properties. Adding or removing a field here also means changing Prompt, since the two
     * describe the same shape.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation AutoAddOrPromptForStJudeRoundUpAtCheckout(${'$'}storeId: String!, ${'$'}cartId: String!) { autoAddOrPromptForStJudeRoundUpAtCheckout(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { isStJudeDonationInCart prompt { heading description imageUrl roundUpTodayCTA roundUpAlwaysCTA alsacDisclosure readMoreCTA readLessCTA __typename } __typename } }"

    public const val OPERATION_NAME: String = "AutoAddOrPromptForStJudeRoundUpAtCheckout"
  }
}
