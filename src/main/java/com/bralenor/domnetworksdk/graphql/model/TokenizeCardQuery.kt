/*
 * Defines a query that sends a TokenizeTemplateInput and reads back a paymentTokenizeTemplate made
 * of a token type, two flags and a request description with method, uri, headers and body.
 * serializeVariables writes the input, and adapter() parses the reply into Data, then
 * PaymentTokenizeTemplate, Request and Header. rootField() mirrors that same nesting. Every
 * response field is nullable, so any level may be missing.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.TokenizeCardQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.TokenizeCardQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.TokenizeCardQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplateInput

public data class TokenizeCardQuery(
  public val input: TokenizeTemplateInput,
) : Query<TokenizeCardQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The value is written under the variable name input; the document then passes it to the
    // server as the tokenizeInput argument.
    TokenizeCardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = TokenizeCardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = TokenizeCardQuerySelections.__root)
  .build()

  public data class Data(
    public val paymentTokenizeTemplate: PaymentTokenizeTemplate?,
  ) : Query.Data

  /**
   * tokenType is a schema type from the type package. canSave and enabled are nullable, so null
   * means no value was sent, not false.
   */
  public data class PaymentTokenizeTemplate(
    public val tokenType: TokenType?,
    public val canSave: Boolean?,
    public val enabled: Boolean?,
    public val request: Request?,
  )

  /**
   * headers may be null as a whole and may also hold null entries, so both cases need skipping;
   * body is kept as an unparsed String.
   */
  public data class Request(
    public val method: String?,
    public val uri: String?,
    public val headers: List<Header?>?,
    public val body: String?,
  )

  /**
   * key and value are independent, so either one may be null while the other is set.
   */
  public data class Header(
    public val key: String?,
    public val value: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "78b2720c1b897517c0687743976864a9eb0944d0b90825a4860a8db0d668332e"

    /**
     * Variable $input feeds argument tokenizeInput; because the names differ, renaming either side
     * means checking the other.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query TokenizeCard(${'$'}input: TokenizeTemplateInput!) { paymentTokenizeTemplate(tokenizeInput: ${'$'}input) { tokenType canSave enabled request { method uri headers { key value } body } } }"

    public const val OPERATION_NAME: String = "TokenizeCard"
  }
}
