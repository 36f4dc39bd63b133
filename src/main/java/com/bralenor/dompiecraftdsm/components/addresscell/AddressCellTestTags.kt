/*
 * Holds the test tag strings that the address cell composables attach with Modifier.testTag, so UI
 * tests can find each element. The carryout icon and description values are prefixes: CarryoutItem
 * appends "-" and a per-item suffix to them.
 */
package com.bralenor.dompiecraftdsm.components.addresscell

object AddressCellTestTags {
    const val ADDRESS_CELL_TAG = "addressCellTag"
    const val ADDRESS_CELL_DESCRIPTION_TAG = "addressCellDescriptionTag"
    const val ADDRESS_CELL_TITLE_TAG = "addressCellTitleTag"
    const val ADDRESS_CELL_TIME_TAG = "addressCellTimeTag"
    const val ADDRESS_CELL_STORE_HOURS_TAG = "addressCellStoreHoursTag"
    /**
     * Some values are upper case and match their constant's name, unlike the camelCase ones, so
     * tests should reference the constants.
     */
    const val ADDRESS_CELL_STORE_OFFLINE_MESSAGE_TAG = "ADDRESS_CELL_STORE_OFFLINE_MESSAGE_TAG"
    const val ADDRESS_CELL_CLOSED_TAG = "addressCellClosedTag"
    const val ADDRESS_CELL_FUTURE_ORDER_TAG = "ADDRESS_CELL_FUTURE_ORDER_TAG"
    const val ADDRESS_CELL_CARRYOUT_ICON = "addressCellCarryoutIconTag"
    const val ADDRESS_CELL_CARRYOUT_DESCRIPTION = "addressCellCarryoutDescriptionTag"
    const val ADDRESS_CELL_ARROW_ICON_TAG = "addressCellArrowIcon"
    const val SEPARATOR_ICON_TAG = "separatorIconTag"
    const val CLOCK_ICON_TAG = "clockIconTag"
}
