/*
 * Shows a bottom sheet for rating an order. On first composition it asks the state to load rating
 * questions. While loading it shows a shimmer placeholder; afterwards it shows a scrolling list of
 * question cards followed by a comment item. Answers from both the question cards and the comment
 * item go back through the state's single onSubmitAnswer callback, and back press, sheet dismissal
 * and the comment item all route to onDismiss. Previews render the loaded and loading layouts.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.RatingComment
import com.bralenor.domtracker.domain.model.RatingQuestion
import com.bralenor.domtracker.domain.model.RatingQuestions

/**
 * A fixed key ties the comment row's composition state to that row even when the question rows
 * above it change.
 */
private const val COMMENT_ITEM_KEY = "CommentItem"
/**
 * Passed to the sheet as its height fraction.
 */
private const val BOTTOM_SHEET_HEIGHT_FRACTION = 0.9f

@Composable
fun OrderRatingBottomSheet(state: OrderRatingBottomSheetState) {
    // Keyed on Unit, so the load runs once when the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        state.getRatingQuestions()
    }

    BottomSheet(
        data = BottomSheetDataState(
            title = DOMCMSStrings.get(DOMCMSEnumKeys.TELL_US_HOW_WE_DID),
            showClose = true,
            heightFraction = BOTTOM_SHEET_HEIGHT_FRACTION
        ),
        action = BottomSheetActionState(
            onBackPressed = { state.onDismiss() },
            onDismissed = { state.onDismiss() }
        )
    ) {
        // Once loading ends, the content is shown even if ratingQuestions is null; then only the
        // title and the comment row render.
        if (state.isLoading) {
            OrderRatingBottomSheetContentShimmer()
        } else {
            OrderRatingBottomSheetContent(
                state.ratingQuestions,
                state.onSubmitAnswer,
                state.onDismiss
            )
        }
    }
}

@Composable
private fun OrderRatingBottomSheetContent(
    questions: RatingQuestions?,
    onSubmitAnswer: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(DomColor.backgroundPrimary)
            .padding(horizontal = DomSize.medium)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .imePadding()
            .testTag("ORDER_RATING_BOTTOM_SHEET_TAG"),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(bottom = DomSize.large)
    ) {
        // The title row always comes first, before any question.
        titleItem()

        questions?.ratingQuestions?.let {
            // LazyColumn keys must be unique, so the index is appended to the id. Questions with
            // duplicate id "1" at positions 0 and 2 become "1-0" and "1-2". Because the key
            // includes the position, a question that moves gets a new key and loses its row state.
            itemsIndexed(it, key = { index, question -> question.id + "-$index" }) { _, data ->
                RatingQuestionCardItem(
                    question = data,
                    onRatingChanged = onSubmitAnswer
                )
            }
        }

        // The comment row is always added, even when questions is null, in which case it receives
        // a null comment.
        item(
            key = COMMENT_ITEM_KEY
        ) {
            RatingCommentItem(
                comment = questions?.ratingComment,
                onSubmit = onSubmitAnswer,
                onDismiss = onDismiss
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderRatingBottomSheetContentPreview() {
    // Sample data with four questions and a comment, for previewing the loaded layout.
    OrderRatingBottomSheetContent(
        questions = RatingQuestions(
            ratingQuestions = listOf(
                RatingQuestion(
                    id = "1",
                    text = "How likely are you to recommend us?"
                ),
                RatingQuestion(
                    id = "2",
                    text = "How was your online ordering experience?"
                ),
                RatingQuestion(
                    id = "3",
                    text = "Was the service friendly and your order ready on time?"
                ),
                RatingQuestion(
                    id = "4",
                    text = "Did Robin make your order accurately and bake it to perfection?"
                )
            ),
            ratingComment = RatingComment(
                id = "5",
                placeholder = "Type your feedback here...",
                text = "How likely are you to recommend us?"
            )
        ),
        onSubmitAnswer = { _, _ -> },
        onDismiss = {}
    )
}

@Composable
private fun OrderRatingBottomSheetContentShimmer() {
    // A plain Column is enough here because the placeholder has a fixed, small number of rows.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = DomSize.medium)
            .testTag("ORDER_RATING_BOTTOM_SHEET_SHIMMER_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Always three placeholder cards, whatever number of questions later loads.
        repeat(3) {
            RatingQuestionCardItemShimmer()
        }

        RatingCommentItemShimmer()
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderRatingBottomSheetContentShimmerPreview() {
    OrderRatingBottomSheetContentShimmer()
}
