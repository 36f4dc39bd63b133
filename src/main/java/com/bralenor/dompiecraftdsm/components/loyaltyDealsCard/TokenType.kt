/*
 * Lists the markdown token kinds, each paired with its expected count of captured groups.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

internal enum class TokenType(val groups: Int) {
    LINK(2),
    BOLD(1),
    ITALIC(1),
    HEADING(2)
}
