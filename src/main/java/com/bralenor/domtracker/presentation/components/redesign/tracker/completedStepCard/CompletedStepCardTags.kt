package com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard

/**
 * Tags for [CompletedStepCard] that will be used in Automated tests.
 */
object CompletedStepCardTags {
    /**
     * These strings are matched by automated tests. Changing a value breaks every test that looks
     * the card up by it.
     */
    const val COMPLETED_STEP_CARD_TAG = "CompletedStepCard"
    const val COMPLETED_STEP_CARD_INFO_TAG = "CompletedStepCardInfo"
    const val COMPLETED_STEP_CARD_ICON_TAG = "CompletedStepCardIcon"
    const val COMPLETED_STEP_CARD_TITLE_TAG = "CompletedStepCardTitle"
}
