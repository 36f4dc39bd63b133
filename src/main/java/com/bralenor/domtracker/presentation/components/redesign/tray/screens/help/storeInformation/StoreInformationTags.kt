/*
 * Holds the fixed string identifiers for the parts of the store information help screen as
 * compile-time constants, so every reference shares the same value.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object StoreInformationTags {
    const val STORE_INFORMATION_TAG = "StoreInformation"
    const val STORE_INFORMATION_BUTTON_TAG = "StoreInformationButton"
    const val STORE_INFORMATION_TITLE_TAG = "StoreInformationTitle"
    /**
     * Unlike the others, these three label constants drop the Tag suffix in both name and value,
     * so use them exactly as written.
     */
    const val STORE_INFORMATION_LABEL_TITLE = "StoreInformationLabelTitle"
    const val STORE_INFORMATION_LABEL_ICON = "StoreInformationLabelIcon"
    const val STORE_INFORMATION_LABEL_TEXT = "StoreInformationLabelText"
    const val STORE_INFORMATION_PHONE_TAG = "StoreInformationPhone"
    const val STORE_INFORMATION_ADDRESS_TAG = "StoreInformationAddress"
    const val STORE_INFORMATION_LOCATION_TAG = "StoreInformationLocation"
}
