/*
 * Holds the string tags that UI tests use to find elements of the carryout confirmation screen.
 */
package com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation

/**
 * Each constant is distinct, so one tag matches one element.
 */
object CarryoutTestTags {
    const val SELECT_CARRYOUT_PHRASE_TAG = "selectCarryoutPhraseTag"
    const val ADDRESS_CELL_INFO_TAG = "addressCellInfoTag"
    const val CONFIRMATION_BUTTON_TAG = "confirmationButtonTag"
    const val CARRYOUT_CONFIRMATION_CONTENT_TAG = "contentCarryoutTag"
    const val RADIOBUTTONCELLGROUP_TAG = "radioButtonCellGroupTag"
    const val FUTURE_TIME_VIEW_TAG = "futureTimeViewTag"
}
