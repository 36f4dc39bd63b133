package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers

import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.Answer

/**
 * Info item containing question and answer data.
 */
data class InfoItem(
    val question: String,
    val answer: Answer
)
