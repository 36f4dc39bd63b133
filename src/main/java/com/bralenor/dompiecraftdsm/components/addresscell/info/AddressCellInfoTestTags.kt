/*
 * Defines string constants that name parts of the address cell, such as title, time, store hours,
 * phone, icons and links, for tagging and finding UI nodes; all fourteen values are distinct.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info

object AddressCellInfoTestTags {
    const val ADDRESS_CELL_TAG = "addressCellTag"
    const val ADDRESS_CELL_TITLE_TAG = "addressCellTitleTag"
    const val ADDRESS_CELL_DESCRIPTION_TAG = "addressCellDescriptionTag"
    const val ADDRESS_CELL_TIME_TAG = "addressCellTimeTag"
    const val ADDRESS_CELL_CLOSED_TAG = "addressCellClosedTag"
    const val ADDRESS_CELL_STORE_HOURS_TAG = "addressCellStoreHoursTag"
    const val ADDRESS_CELL_PHONE_TAG = "addressCellPhoneTag"
    /**
     * These icon tags lack the address-cell prefix used by the other tags.
     */
    const val CLOCK_ICON_TAG = "clockIconTag"
    const val SEPARATOR_ICON_TAG = "separatorIconTag"
    const val ADDRESS_CELL_LINK_TAG = "addressCellLinkTag"
    const val ADDRESS_CELL_PHONE_LINK_TAG = "addressCellPhoneLinkTag"
    const val ADDRESS_CELL_DESCRIPTION_SELECTION_TAG = "addressCellTitleDescriptionTag"
    const val ADDRESS_CELL_TITLE_SELECTION_TAG = "addressCellTitleSelectionTag"
    const val ADDRESS_CELL_PHONE_SELECTION_TAG = "addressCellPhoneSelectionTag"
}
