/*
 * Constant tag strings that identify the card and its image, title, text and rounded button.
 */
package com.bralenor.dompiecraftdsm.components.highlightProductCard

object HighlightProductCardTestTag {
    const val HIGHLIGHT_PRODUCT_CARD_TAG = "highlightProductCardTag"
    const val IMAGE_TAG = "imageTag"
    const val TITLE_TAG = "titleTag"
    const val TEXT_TAG = "textTag"
    const val ROUNDED_BUTTON_TAG = "roundedButtonTag"
}
