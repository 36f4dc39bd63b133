package com.bralenor.domtracker.domain.mappers.orderRating

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery
import com.bralenor.domtracker.domain.model.RatingComment

/**
 * The comment structure can be nullable and therefore this will handle
 * mapping both the notnull and nullable types
 */
class RatingCommentMapper : Mapper<GetRatingQuestionsQuery.Comment?, RatingComment?> {

    /**
     * A null comment maps to null rather than to an empty RatingComment, so callers can tell an
     * absent comment from a blank one.
     */
    override fun map(from: GetRatingQuestionsQuery.Comment?): RatingComment? = from?.let {
        RatingComment(id = it.id, placeholder = it.placeholder, text = it.text)
    }
}
