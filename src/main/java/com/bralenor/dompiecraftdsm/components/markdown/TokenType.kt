/*
 * Markdown token kinds, each with a group count from zero to two.
 */
package com.bralenor.dompiecraftdsm.components.markdown

internal enum class TokenType(val groups: Int) {
  LINK(2),
  BOLD(1),
  ITALIC(1),
  HEADING(2),
  ICON(2),
  RED(1),
  HTML_BOLD(1),
  HTML_STRIKETHROUGH(1),
  HTML_BR(0);
}
