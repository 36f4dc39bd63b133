/*
 * Builds the rating-questions domain model from a query result. It hands the question list and the
 * comment to the two injected mappers, which own all null handling for those parts.
 */
package com.bralenor.domtracker.domain.mappers.orderRating

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery
import com.bralenor.domtracker.domain.model.RatingComment
import com.bralenor.domtracker.domain.model.RatingQuestion
import com.bralenor.domtracker.domain.model.RatingQuestions

class RatingQuestionsMapper(
    private val questionMapper: Mapper<List<GetRatingQuestionsQuery.Question?>?, List<RatingQuestion>>,
    private val commentMapper: Mapper<GetRatingQuestionsQuery.Comment?, RatingComment?>
) : Mapper<GetRatingQuestionsQuery.Data, RatingQuestions> {

    /**
     * getRatingQuestions may be null. The safe calls then pass null on, which gives an empty
     * question list and a null comment.
     */
    override fun map(from: GetRatingQuestionsQuery.Data): RatingQuestions =
        from.getRatingQuestions.let {
            RatingQuestions(
                ratingQuestions = questionMapper.map(it?.questions),
                ratingComment = commentMapper.map(it?.comment)
            )
        }

}
