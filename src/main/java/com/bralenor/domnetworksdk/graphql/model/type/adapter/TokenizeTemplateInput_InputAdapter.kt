/*
 * Writes a TokenizeTemplateInput as the four fields of a GraphQL input object, in the fixed order
 * storeId, cardType, failureTokenType, retryCount. The two enum fields are handed to
 * CardType_ResponseAdapter and TokenType_ResponseAdapter. None of the fields is optional, so every
 * key is written on every call, and the caller frames the surrounding object.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplateInput

/**
 * An automatically generated [Adapter] for the [TokenizeTemplateInput] input.
 */
object TokenizeTemplateInput_InputAdapter : Adapter<TokenizeTemplateInput> {
  /**
   * Parsing is never valid for an input type, so this throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenizeTemplateInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenizeTemplateInput,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cardType")
    CardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.cardType)
    writer.name("failureTokenType")
    TokenType_ResponseAdapter.toJson(writer, customScalarAdapters, value.failureTokenType)
    writer.name("retryCount")
    // IntAdapter writes retryCount as a JSON number rather than a string.
    IntAdapter.toJson(writer, customScalarAdapters, value.retryCount)
  }
}
