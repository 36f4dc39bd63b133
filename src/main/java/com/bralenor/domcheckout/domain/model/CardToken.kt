/*
 * Card token model in which every field has a default, with token type ACI.
 */
package com.bralenor.domcheckout.domain.model

import com.bralenor.domnetworksdk.graphql.model.type.TokenType

data class CardToken(
    val maskedPan: String = "",
    val token: String = "",
    val failureTokenType: TokenType? = null,
    val tokenType: TokenType = TokenType.ACI
)
