/*
 * Renders the free-text comment step of order rating: a title from CMS, a multi-line text field
 * and a submit button, plus a shimmer layout shown while loading. The typed text lives only in
 * saveable local state, and nothing leaves the component until the button is pressed. Pressing it
 * passes the comment id and the current text to onSubmit, then calls onDismiss. Nothing is drawn
 * when the comment or its id is missing, and test tags mark each piece for UI tests.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.RatingComment
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingCommentItemTags.RATING_COMMENT_ITEM_SUBMIT_BUTTON_TAG
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingCommentItemTags.RATING_COMMENT_ITEM_TAG
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingCommentItemTags.RATING_COMMENT_ITEM_TEXT_FIELD_TAG
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingCommentItemTags.RATING_COMMENT_ITEM_TITLE_TAG

/**
 * Minimum height of the comment box, in lines of text; since singleLine is false, the field can
 * still grow past five lines.
 */
private const val TEXT_FILED_MIN_LINES = 5

/**
 * Used for the field's background, for its own shape and for the second shimmer card, so the
 * loading layout has the same corners as the field it stands in for.
 */
val TEXT_FIELD_SHAPE = RoundedCornerShape(DomSize.xTiny)

@Composable
fun RatingCommentItem(
    comment: RatingComment?,
    onSubmit: (commentId: String, comment: String) -> Unit = { _, _ -> },
    onDismiss: () -> Unit = { },
) {
    // A null comment, a null id or an empty id all render nothing; after this check comment.id is
    // known to be non-null, which lets it be passed to onSubmit as a String.
    if (comment == null || comment.id.isNullOrEmpty()) {
        return
    }
    // Starts as "" for each new item and survives recomposition and saved-state restore, such as a
    // rotation; nothing here clears it after a submit.
    var commentState by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(RATING_COMMENT_ITEM_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title comes from a CMS key, not from comment.text, so every comment shows the same
        // heading.
        Text(
            text = cmsString(DOMCMSEnumKeys.SOMETHING_ELSE_YOU_HAVE_OUR_UNDIVIDED_ATTENTION),
            modifier = Modifier.testTag(RATING_COMMENT_ITEM_TITLE_TAG),
            color = DomColor.warmGray900,
            style = DomTextStyle.labelLabel4.copy(fontWeight = FontWeight.Normal)
        )

        Spacer(modifier = Modifier.height(DomSize.regular))

        TextField(
            value = commentState,
            onValueChange = { updatedValue ->
                commentState = updatedValue
            },
            modifier = Modifier
                .background(DomColor.regularSecondaryBackground, TEXT_FIELD_SHAPE)
                .fillMaxWidth()
                .testTag(RATING_COMMENT_ITEM_TEXT_FIELD_TAG),
            textStyle = DomTextStyle.labelLabel3.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal),
            placeholder = {
                feedbackHint()
            },
            singleLine = false,
            minLines = TEXT_FILED_MIN_LINES,
            shape = TEXT_FIELD_SHAPE,
            // Hide the indicator line under the text field
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // Only this one button state is built, so the button never gets a disabled look; with an
        // empty field, pressing it submits "" as the comment.
        val submitEnabledState = RoundedButtonStates(
            title = DOMCMSStrings.get(key = DOMCMSEnumKeys.SUBMIT),
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel2,
            height = DomSize.mega1
        )
        // onSubmit runs before onDismiss, so the caller gets the id and text before it is asked to
        // dismiss the item.
        RoundedButton(
            states = submitEnabledState,
            state = RoundedButtonActionState(
                onClick = {
                    onSubmit(comment.id, commentState)
                    onDismiss()
                }
            ),
            modifier = Modifier
                .padding(vertical = DomSize.small)
                .testTag(RATING_COMMENT_ITEM_SUBMIT_BUTTON_TAG)
        )
    }
}

/**
 * Loading layout: two full-width cards with the same vertical padding as the real button, the
 * second in the text field's shape.
 */
@Composable
fun RatingCommentItemShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DomSize.small),
            shape = RoundedCornerShape(DomSize.medium)
        ) {
            smallShimmerCard()
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DomSize.small),
            shape = TEXT_FIELD_SHAPE
        ) {
            textFieldShimmerCard()
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RatingCommentItemPreview() {
    // RatingCommentItem reads only id from this model, so placeholder and text here do not change
    // what the preview shows.
    val comment = RatingComment(
        id = "1",
        placeholder = "Type your feedback here...",
        text = "How likely are you to recommend us?"
    )
    // onDismiss keeps its no-op default, so pressing submit in the preview has no effect.
    RatingCommentItem(
        comment = comment,
        onSubmit = { _, _ -> }
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RatingCommentItemShimmerPreview() {
    RatingCommentItemShimmer()
}
