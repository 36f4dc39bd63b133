/*
 * Holds the string test tags that UI tests use to find the rounded button and its text and icon
 * nodes.
 */
package com.bralenor.dompiecraftdsm.atoms

/**
 * Test tags for the rounded button.
 */
object RoundedButtonTestTags {
    const val ROUNDEDBUTTON_TAG = "RoundedButton"
    const val ROUNDEDBUTTON_BEFORE_ICON_TEXT_TAG = "RoundedButtonBeforeIconText"
    const val ROUNDEDBUTTON_TEXT_TAG = "RoundedButtonText"
    const val ROUNDEDBUTTON_ICON_TAG = "RoundedButtonIcon"
}
