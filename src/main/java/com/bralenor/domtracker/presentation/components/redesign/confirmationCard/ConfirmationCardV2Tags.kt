/*
 * Keeps the ConfirmationCardV2 content tag in one constant shared by its callers.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard

object ConfirmationCardV2Tags {
    const val CONFIRMATION_CARD_V2_CONTENT_TAG = "ConfirmationCardV2Content"
}
