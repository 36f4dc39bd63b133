package com.bralenor.model

import java.io.Serializable

/**
 * One feedback question of the tracker's rating step (from the feedback service's FeedbackQuestion),
 * with the rating the customer gives it (0 until rated).
 */
data class FeedbackQuestionModel(
    val id: String?,
    val question: String?,
    var rating: Int = 0
) : Serializable
