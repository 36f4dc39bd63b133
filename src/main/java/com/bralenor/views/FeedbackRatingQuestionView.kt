/*
 * Shows one feedback question over a star bar of one to five whole stars. Each change of rating is
 * written straight into the bound model, so the caller can read answers from the models or from
 * getRating.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.bralenor.model.FeedbackQuestionModel

/**
 * One question of the tracker's feedback step: its text and a five-star rating (0 until the customer
 * rates it). Built in code.
 */
class FeedbackRatingQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val questionText = TextView(context)
    private val ratingBar = RatingBar(context).apply {
        numStars = 5
        stepSize = 1f
    }
    private var question: FeedbackQuestionModel? = null

    init {
        orientation = VERTICAL
        addView(questionText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(ratingBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Truncates the star value into the bound model, so 3.0 becomes 3. Before bind has run,
        // question is null and the change is dropped.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> question?.rating = rating.toInt() }
    }

    fun bind(model: FeedbackQuestionModel) {
        // The model is stored before the rating is set, so any rating change goes to this model
        // and not to the one bound before.
        question = model
        questionText.text = model.question
        ratingBar.rating = model.rating.toFloat()
    }

    fun getRating(): Int = ratingBar.rating.toInt()
}
