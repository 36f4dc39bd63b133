/*
 * Groups a store id, card type, failure token type and retry count as input.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class TokenizeTemplateInput(
  val storeId: String,
  val cardType: CardType,
  val failureTokenType: TokenType,
  val retryCount: Int,
)
