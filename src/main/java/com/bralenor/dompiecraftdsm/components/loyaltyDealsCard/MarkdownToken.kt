package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

/**
 * A Markdown token for parsing markdown texts.
 *
 * @param type The token type.
 * @param start The start index of the token in the input text.
 * @param end The end index of the token in the input text.
 * @param groups The captured groups of the token.
 */
internal data class MarkdownToken(
    val type: TokenType,
    val start: Int,
    val end: Int,
    val groups: List<String>,
)
