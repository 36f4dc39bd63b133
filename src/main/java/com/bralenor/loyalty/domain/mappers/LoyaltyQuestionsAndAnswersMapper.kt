/*
 * Builds the FAQ model from the deals-and-rewards FAQ query by turning program-detail and FAQ
 * entries into question-and-answer InfoItem pairs.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domnetworksdk.graphql.model.MyDealsAndRewardsFaqQuery
import com.bralenor.loyalty.domain.models.Answer
import com.bralenor.loyalty.domain.models.InfoItem
import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers

class LoyaltyQuestionsAndAnswersMapper {

    fun map(from: MyDealsAndRewardsFaqQuery.Data): LoyaltyQuestionsAndAnswers {
        // A null list stays null, and null entries are kept as InfoItems whose question and answer
        // text are null rather than being dropped.
        val programDetails: List<InfoItem>? = from.myDealsAndRewardsFaq.programDetails?.map {
            InfoItem(
                question = it?.question,
                answer = Answer(it?.answer?.text)
            )
        }
        val questions: List<InfoItem>? = from.myDealsAndRewardsFaq.faqs?.map {
            InfoItem(
                question = it?.question,
                answer = Answer(it?.answer?.text)
            )
        }
        return LoyaltyQuestionsAndAnswers(programDetails = programDetails, faqs = questions)
    }
}
