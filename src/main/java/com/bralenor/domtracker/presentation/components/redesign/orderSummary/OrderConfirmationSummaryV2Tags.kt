/*
 * Test tag strings for the label and value texts of order summary rows, so UI tests can find each
 * text through its testTag. OrderSummaryItemV2 falls back to the plain LABEL and VALUE pair, while
 * the tip, tax, saved, gift card and remainder pairs let a row be told apart when passed as its
 * labelTag and valueTag.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderSummary

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object OrderConfirmationSummaryV2Tags {
    /**
     * Default tag of OrderSummaryItemV2, so every row that passes no labelTag of its own shares it
     * and a lookup by this tag can match several nodes.
     */
    const val ORDER_CONFIRMATION_SUMMARY_V2_LABEL_TAG = "OrderConfirmationSummaryV2Label"
    const val ORDER_CONFIRMATION_SUMMARY_V2_VALUE_TAG = "OrderConfirmationSummaryV2Value"
    const val ORDER_CONFIRMATION_SUMMARY_V2_CONTENT_TAG = "OrderConfirmationSummaryV2Content"
    const val ORDER_CONFIRMATION_SUMMARY_V2_TIP_LABEL_TAG = "OrderConfirmationSummaryV2TipLabel"
    const val ORDER_CONFIRMATION_SUMMARY_V2_TIP_VALUE_TAG = "OrderConfirmationSummaryV2TipValue"
    const val ORDER_CONFIRMATION_SUMMARY_V2_TAX_LABEL_TAG = "OrderConfirmationSummaryV2TaxLabel"
    const val ORDER_CONFIRMATION_SUMMARY_V2_TAX_VALUE_TAG = "OrderConfirmationSummaryV2TaxValue"
    const val ORDER_CONFIRMATION_SUMMARY_V2_YOU_SAVED_LABEL_TAG = "OrderConfirmationSummaryV2YouSavedLabel"
    const val ORDER_CONFIRMATION_SUMMARY_V2_YOU_SAVED_VALUE_TAG = "OrderConfirmationSummaryV2YouSavedValue"
    const val ORDER_CONFIRMATION_SUMMARY_V2_GIFT_CARD_LABEL_TAG = "OrderConfirmationSummaryV2GiftCardLabel"
    const val ORDER_CONFIRMATION_SUMMARY_V2_GIFT_CARD_VALUE_TAG = "OrderConfirmationSummaryV2GiftCardValue"
    const val ORDER_CONFIRMATION_SUMMARY_V2_REMAINDER_LABEL_TAG = "OrderConfirmationSummaryV2RemainderLabel"
    const val ORDER_CONFIRMATION_SUMMARY_V2_REMAINDER_VALUE_TAG = "OrderConfirmationSummaryV2RemainderValue"
}
