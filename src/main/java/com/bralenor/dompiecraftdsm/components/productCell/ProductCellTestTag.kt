/*
 * Holds the string constants that Compose UI tests use as test tags to find parts of the product
 * cell. ProductDescription tags its text with DESCRIPTION_TAG.
 */
package com.bralenor.dompiecraftdsm.components.productCell

object ProductCellTestTag {
    const val PRODUCT_CELL_TAG = "productCellTag"
    const val PRODUCT_CELL_DEAL_ICON_TAG = "productCellDealIconTag"
    const val IMAGE_TAG = "imageTag"
    /**
     * The value is "textTag", not a description-specific string, so tests that match by raw string
     * must use that value.
     */
    const val DESCRIPTION_TAG = "textTag"
    const val SODIUM_WARNING_ICON_TAG = "sodiumWarningIconTag"
    const val SPECIAL_INSTRUCTION_TAG = "specialInstructionTag"
    const val TITLE_TAG = "titleTag"
    const val PRICE_TAG = "priceTag"
    const val QUANTITY_TAG = "quantityTag"
    const val CALORIES_TAG = "caloriesTag"
    const val DEAL_UPSELL_SLOT_IMAGE_TAG = "dealUpsellSlotImageTag"
    const val EDIT_BUTTON_TAG = "editButtonTag"
    const val REMOVE_BUTTON_TAG = "removeButtonTag"
    const val OUTLINED_EDIT_BUTTON_TAG = "outlinedEditButtonTag"
    const val OUTLINED_REMOVE_BUTTON_TAG = "outlinedRemoveButtonTag"
    const val ST_JUDE_ALWAYS_ROUND_UP_CHECKBOX_TAG = "stJudeAlwaysRoundUpCheckboxTag"
}
