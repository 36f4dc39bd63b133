/*
 * Holds the constant test tags that StoreInformation and StoreInformationLabel attach with
 * Modifier.testTag, so UI tests can find each node by the same string.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Object to store tags relative to the StoreInformation component.
 */
@ExcludeFromJacocoGeneratedReport
object StoreInformationTags {

    const val STORE_INFORMATION_TAG = "StoreInformation"

    const val STORE_INFORMATION_TITLE_TAG = "StoreInformationTitle"

    const val STORE_INFORMATION_BUTTON_TAG = "StoreInformationButton"

    const val STORE_INFORMATION_LOCATION_TAG = "StoreInformationLocation"

    const val STORE_INFORMATION_ADDRESS_TAG = "StoreInformationAddress"

    /**
     * These three label tags are set inside StoreInformationLabel, so each label row repeats them;
     * tests must narrow lookups by the row's own tag.
     */
    const val STORE_INFORMATION_LABEL_ICON = "StoreInformationLabelIcon"

    const val STORE_INFORMATION_LABEL_TITLE = "StoreInformationLabelTitle"

    const val STORE_INFORMATION_LABEL_TEXT = "StoreInformationLabelText"

    const val STORE_INFORMATION_PHONE_TAG = "StoreInformationPhone"
}
