/*
 * Collects the string tags that Compose UI tests use to find bottom sheet nodes. As const vals
 * they are compile-time constants, so composables and tests share one source for each tag.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

/**
 * All sixteen values are distinct strings, so no two tags match the same lookup by accident.
 */
object FullScreenTestTag {
    const val BOTTOM_SHEET_TAG = "BottomSheet"
    const val BOTTOM_SHEET_ALERT_CONTENT_TAG = "BottomSheetAlertContent"
    const val TITLE_TAG = "Title"
    const val SUBTITLE = "Subtitle"
    const val BOTTOM_SHEET_ALERT_BODY = "BottomSheetAlertBody"
    const val BOTTOM_SHEET_BUTTON_CTA = "BottomSheetButtonCTA"
    /**
     * The value is "HeaderTitle", not the "BottomSheetHeader" string of BOTTOM_SHEET_HEADER_TAG.
     */
    const val HEADER_TAG = "HeaderTitle"
    const val BACK_BUTTON_TAG = "BackButton"
    const val BACK_BUTTON_ICON_TAG = "IconBackButton"
    const val BACK_BUTTON_TEXT_TAG = "BackButtonText"
    const val CLOSE_BUTTON_TAG = "CloseButton"
    const val CLOSE_BUTTON_ICON_TAG = "IconCloseButton"
    const val BOTTOM_SHEET_ROOT_TAG = "BottomSheetRoot"
    const val BOTTOM_SHEET_HEADER_TAG = "BottomSheetHeader"
    const val PRICE_LABEL = "PriceLabel"
    const val PRICE_LABEL_DIVIDER = "PriceLabelDivider"
}
