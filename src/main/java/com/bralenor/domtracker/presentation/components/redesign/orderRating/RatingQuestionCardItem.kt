/*
 * Renders one rating question as a rounded card, with the question text on the left half and a
 * rating bar on the right half, plus a shimmer placeholder card and previews. The selected rating
 * is held locally in saveable state keyed by the question id. Each change is written to that state
 * first and then reported to the caller as the question id and the rating as a string. Questions
 * with a blank id or blank text produce no card at all. The test tags come from
 * RatingQuestionCardItemTags so UI tests can find the card, its text and its rating bar.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.domain.model.RatingQuestion
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingQuestionCardItemTags.RATING_QUESTION_CARD_ITEM_QUESTION_TAG
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingQuestionCardItemTags.RATING_QUESTION_CARD_ITEM_RATING_BAR_TAG
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingQuestionCardItemTags.RATING_QUESTION_CARD_ITEM_TAG

@Composable
fun RatingQuestionCardItem(
    question: RatingQuestion,
    modifier: Modifier = Modifier,
    onRatingChanged: (questionId: String, rating: String) -> Unit = { _, _ -> }
) {
    // Starts at 0 and survives configuration changes; keying on question.id resets it to 0 when a
    // different question is passed. It sits above the guard, so it is remembered even on
    // compositions that draw nothing.
    var rating by rememberSaveable(question.id) { mutableIntStateOf(0) }

    // An empty id or empty text draws nothing, so no rating can ever be reported for such a
    // question.
    if (question.id.isEmpty() || question.text.isEmpty()) return

    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag(RATING_QUESTION_CARD_ITEM_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.regular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns use weight(1f), so the text and the rating bar each get half of the
            // row's width after the horizontal padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DomSize.medium)
                        .testTag(RATING_QUESTION_CARD_ITEM_QUESTION_TAG),
                    text = question.text,
                    style = DomTextStyle.labelLabel5,
                    color = DomColor.warmGray900,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag(RATING_QUESTION_CARD_ITEM_RATING_BAR_TAG)
            ) {
                // The local state is updated before the callback, so the bar shows the new value
                // whatever the caller does. A choice of 4 on question "1" calls
                // onRatingChanged("1", "4").
                RatingBar(
                    rating = rating,
                    onRatingChanged = {
                        rating = it
                        onRatingChanged(question.id, "$it")
                    }
                )
            }
        }
    }
}

/**
 * Excluded from the coverage report by its annotation; the caller is left with the default no-op
 * callback.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun RatingQuestionCardItemPreview() {
    RatingQuestionCardItem(
        question = RatingQuestion(
            id = "1",
            text = "How likely are you to recommend us?"
        )
    )
}

/**
 * Loading placeholder with the same corner radius as the real card, padded vertically. It takes no
 * modifier, so callers cannot change its size.
 */
@Composable
fun RatingQuestionCardItemShimmer() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DomSize.small),
        shape = RoundedCornerShape(DomSize.medium),
    ) {
        Shimmer(
            modifier = Modifier
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun RatingQuestionCardItemShimmerPreview() {
    RatingQuestionCardItemShimmer()
}
