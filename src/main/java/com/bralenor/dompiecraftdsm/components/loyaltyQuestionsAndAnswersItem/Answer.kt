package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem

/**
 * Answer data with text and hyperlinks.
 *
 * @property text Answer text to display
 * @property hyperlinks Hyperlinks of the answer, empty by default
 */
data class Answer(
    val text: String,
    val hyperlinks: Map<String, String> = emptyMap()
)
