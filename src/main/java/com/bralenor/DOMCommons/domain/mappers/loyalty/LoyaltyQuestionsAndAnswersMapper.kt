/*
 * Builds the loyalty FAQ model from the deals-and-rewards FAQ query, turning both the program
 * details and the FAQs into InfoItem lists of the same shape.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.domain.models.loyalty.Answer
import com.bralenor.domcommons.domain.models.loyalty.InfoItem
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyQuestionsAndAnswers
import com.bralenor.domnetworksdk.graphql.model.MyDealsAndRewardsFaqQuery

class LoyaltyQuestionsAndAnswersMapper {
    fun map(from: MyDealsAndRewardsFaqQuery.Data): LoyaltyQuestionsAndAnswers {
        return LoyaltyQuestionsAndAnswers(
            programDetails = from.myDealsAndRewardsFaq.programDetails?.map {
                // Null entries are kept rather than filtered, and each becomes an InfoItem whose
                // question and answer text are null. A null list stays null.
                InfoItem(
                    question = it?.question,
                    answer = Answer(text = it?.answer?.text)
                )
            },
            faqs = from.myDealsAndRewardsFaq.faqs?.map {
                InfoItem(
                    question = it?.question,
                    answer = Answer(text = it?.answer?.text)
                )
            }
        )
    }
}
