/*
 * Gathers the test-tag strings for order-summary elements as compile-time constants, so
 * composables and UI tests can share one name for each node. Because they are const values, each
 * use is inlined as a literal string.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object OrderSummaryTestTag {
    const val ORDER_SUMMARY_TAG = "orderSummaryTag"
    const val PRODUCT_VALUE_TAG = "productValueTag"
    const val PRODUCT_NAME_TAG = "productNameTag"
    const val PRODUCT_QUANTITY_TAG = "productQuantityTag"
    const val ORDER_SUMMARY_ARROW_TAG = "orderSummaryArrowTag"
    /**
     * The string value does not follow the constant's name, so any test that matches by raw string
     * must use this exact value.
     */
    const val ORDER_SUMMARY_EXPANDABLE_COLUMN_TAG = "orderSummaryTagExpandableColumnTag"
    const val ORDER_SUMMARY_TITLE_TAG = "orderSummaryTitleTag"
    const val HEADER_PRODUCTS_AMOUNT_TAG = "headerProductsAmountTag"
    const val PRODUCTS_AMOUNT_TAG = "productsAmountTag"
    const val ITEM_DESCRIPTION_TAG = "itemDescriptionTag"
    const val ITEM_VALUE_TAG = "itemValueTag"
    const val TOTAL_TAG = "totalTag"
    const val TOTAL_DESCRIPTION_TAG = "totalDescriptionTag"
    const val YOU_SAVE_TAG = "youSaveTag"
    const val YOU_SAVE_DESCRIPTION_TAG = "youSaveDescriptionTag"
    const val DEAL_ICON_TAG = "dealIconTag"
}
