/*
 * One matched token with its type, start and end offsets and captured groups.
 */
package com.bralenor.dompiecraftdsm.components.markdown

internal data class MarkdownToken(
    val type: TokenType,
    val start: Int,
    val end: Int,
    val groups: List<String>
)
