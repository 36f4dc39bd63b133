/*
 * Maps the rating query's nullable question list to domain questions, and always returns a list,
 * even when the input is null.
 */
package com.bralenor.domtracker.domain.mappers.orderRating

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery
import com.bralenor.domtracker.domain.model.RatingQuestion

/**
 * Warning: This needs to handle null question values
 */
class RatingQuestionMapper : Mapper<List<GetRatingQuestionsQuery.Question?>?, List<RatingQuestion>> {

    /**
     * Null entries are dropped and a null id or text becomes an empty string, so [q, null] gives
     * one question.
     */
    override fun map(from: List<GetRatingQuestionsQuery.Question?>?): List<RatingQuestion> = from?.filterNotNull()?.map {
        RatingQuestion(
            id = it.id.orEmpty(),
            text = it.text.orEmpty()
        )
    } ?: emptyList()
}
