/*
 * Defines the tags automated tests use to find the current step card and its icon, step, title,
 * description and button nodes.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard

/**
 * Tags for [CurrentStepCard] that will be used in Automated tests.
 */
object CurrentStepCardTags {
    /**
     * Keep each value distinct so that a lookup by tag matches only one kind of node.
     */
    const val CURRENT_STEP_CARD_TAG = "CurrentStepCard"
    const val CURRENT_STEP_CARD_ICON_TAG = "CurrentStepCardIcon"
    const val CURRENT_STEP_CARD_SPECIAL_ICON_TAG = "CurrentStepCardSpecialIcon"
    const val CURRENT_STEP_CARD_STEP_TAG = "CurrentStepCardStep"
    const val CURRENT_STEP_CARD_TITLE_TAG = "CurrentStepCardTitle"
    const val CURRENT_STEP_CARD_DESCRIPTION_TAG = "CurrentStepCardDescription"
    const val CURRENT_STEP_CARD_BUTTON_TAG = "CurrentStepCardTime"
}
