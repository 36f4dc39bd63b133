/*
 * Describes a GraphQL query that sends a gift card inquiry input and an optional recaptcha string.
 * It reads back a status and a list of cards, each with a number, pin, balance and status. Apollo
 * writes the two arguments through serializeVariables and identifies the operation by id(),
 * document() and name(). It parses the reply with adapter(), guided by the selection tree that
 * rootField() roots. Data, GiftCardBalanceInquiry and GiftCard nest in that order, matching the
 * selection set in OPERATION_DOCUMENT.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.GiftCardBalanceInquiryQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.GiftCardBalanceInquiryQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.GiftCardBalanceInquiryQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardInquiryInput
import com.bralenor.domnetworksdk.graphql.model.type.Query

public data class GiftCardBalanceInquiryQuery(
  public val giftCardInquiryInput: GiftCardInquiryInput,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo.api.Query<GiftCardBalanceInquiryQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance to the generated variables adapter, which reads both properties;
   * withDefaultValues is forwarded unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GiftCardBalanceInquiryQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * The response adapter turns the JSON under "data" into Data.
   */
  public override fun adapter(): Adapter<Data> =
      GiftCardBalanceInquiryQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named "data" of type Query, carrying the generated selections that describe the
   * response shape for walking it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
        .selections(GiftCardBalanceInquiryQuerySelections.__root)
        .build()

  public data class Data(
    public val giftCardBalanceInquiry: GiftCardBalanceInquiry?,
  ) : com.apollographql.apollo.api.Query.Data

  public data class GiftCardBalanceInquiry(
    public val status: String,
    public val giftCards: List<GiftCard?>?,
  )

  public data class GiftCard(
    public val number: String,
    public val pin: String,
    public val balance: Double,
    public val status: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "9cbf588d3140a7b345082b8ae60f3734f36fbf1190269e226d019654d2a5b56c"

    /**
     * ${'$'} emits a literal dollar sign, so the variable names appear in the query text instead
     * of being read as Kotlin string templates.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GiftCardBalanceInquiry(${'$'}giftCardInquiryInput: GiftCardInquiryInput!, ${'$'}recaptcha: String) { giftCardBalanceInquiry(giftCardInquiryInput: ${'$'}giftCardInquiryInput, recaptcha: ${'$'}recaptcha) { status giftCards { number pin balance status } } }"

    public const val OPERATION_NAME: String = "GiftCardBalanceInquiry"
  }
}
