/*
 * Renders a scrollable bottom-sheet body with two titled sections: program details first, then
 * frequently asked questions, each entry an expandable question-and-answer item. The public
 * composable walks both lists of the content data inside one LazyColumn. It emits a SectionHeader
 * before each list and a spacer after it, and passes each non-null entry to RenderItem. RenderItem
 * keeps that entry's expanded flag and turns the entry into the item component's data, state and
 * action objects. The dismiss callback passes unchanged to every item.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.Answer
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.ContentType
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItem
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemAction
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemData
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val BOTTOM_SHEET_HEIGHT_FRACTION = 0.9F

/**
 * The [LoyaltyQuestionsAndAnswersItem] components used to build the Frequently asked questions and program details bottom-sheet sections UI.
 * @param modifier [Modifier]  Edit composition configuration of layout and appearance.
 * @param data [LoyaltyQuestionsAndAnswersContentData]  questions and answers of F&Q and program details list items
 * @param onDismissBottomSheet [Function0]Call back for dismissing bottom sheet while clicking on the hyper link.
 */
@Composable
fun LoyaltyQuestionsAndAnswersContent(
    modifier: Modifier = Modifier,
    data: LoyaltyQuestionsAndAnswersContentData,
    onDismissBottomSheet: () -> Unit
) {
    // Background comes before padding, so the background colour also fills the padded margin.
    // navigationBarsPadding comes after padding, so the system navigation-bar inset is added
    // inside the content padding and the last items can scroll clear of the bar.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(DomColor.backgroundPrimary)
            .padding(
                horizontal = DomSize.medium,
                vertical = DomSize.large
            )
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is its own lazy item, so it scrolls away with the list instead of staying
        // pinned at the top.
        item { SectionHeader(text = "Program Details") }
        // Entries may be null; a null entry gets an item slot that draws nothing. No key is given,
        // so each item is identified by its index, and a saved expanded flag stays with the
        // position if the list changes order.
        items(data.programDetails) { item ->
            item?.let { informationItem ->
                RenderItem(
                    item = informationItem,
                    type = ContentType.PROGRAM_DETAILS,
                    onDismissBottomSheet = onDismissBottomSheet
                )
            }
        }
        // Gap between the end of the program-details list and the FAQ header.
        item {
            Spacer(modifier = Modifier.height(DomSize.large))
        }
        item {
            SectionHeader(text = "Frequently asked questions")
        }
        // Same pattern as program details, but tagged ContentType.FAQS so the item component can
        // style FAQ entries differently.
        items(data.faqs) { item ->
            item?.let { informationItem ->
                RenderItem(
                    item = informationItem,
                    type = ContentType.FAQS,
                    onDismissBottomSheet = onDismissBottomSheet
                )
            }
        }
        // Trailing gap so the last FAQ does not sit directly on the bottom padding.
        item {
            Spacer(modifier = Modifier.height(DomSize.large))
        }
    }
}

/**
 * Preview only; the annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "Loyalty Questions and Answers Content Preview",
    locale = "en",
    device = Devices.PIXEL_4_XL
)
@Composable
internal fun LoyaltyQuestionsAndAnswersContentPreview() {
    // The second FAQ carries a hyperlinks map from link label to URL, so the preview shows the
    // linked-answer case. The other answers pass only text.
    val data = LoyaltyQuestionsAndAnswersContentData(
        programDetails = listOf(
            InfoItem(
                question = "EARN REWARDS POINTS",
                answer = Answer(text = "Just place an order of $5 or more to earn 10 points toward select Slice House Rewards items.")
            ),
            InfoItem(
                question = "REDEEM REWARDS POINTS",
                answer = Answer(
                    text = "Once you reach 20, 40, or even 60 points you can redeem FREE rewards items at participating Slice House locations. This reward can be redeemed online for use at all participating Slice House locations."
                            + " When redeeming points for a FREE medium 2-topping pizza, changes to crust type and additional topping selections can be made during the ordering process for a small additional charge."
                            + " You can only redeem 1 reward item per order.",
                )
            )
        ),
        faqs = listOf(
            InfoItem(
                question = "Who can join Slice House Rewards?",
                answer = Answer(text = "The Rewards program is open to legal residents of the fifty United States and District of Columbia who are at" +
                        " least thirteen (13) years old."),
            ),
            InfoItem(
                question = "How do I join Slice House Rewards?",
                answer = Answer(
                    text = "To join, visit slicehouse.example/rewards to create a profile and enroll in the Rewards program. You can also join through the online ordering process on the payments screen.",
                    hyperlinks = mapOf("Join Here" to "https://slicehouse.example/rewards")
                ),
            ),
            InfoItem(
                question = "How do I earn Rewards Points?",
                answer = Answer(text = "Orders of $5 or more (excluding tips and donations) will earn 10 points. Only one order per calendar day can earn points. Points for qualifying orders will become available after approximately 48 hours."),
            ),
        ),

        )
    // The preview has no bottom sheet to close, so dismissal is a no-op.
    LoyaltyQuestionsAndAnswersContent(
        data = data,
        onDismissBottomSheet = {},
    )
}

/**
 * The Box spans the full width and is marked as a heading. Accessibility services then announce
 * the title as a heading and can jump between the two sections.
 */
@Composable
fun SectionHeader(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { heading() }
    ) {
        // Bottom padding separates the title from the first item below it.
        Text(
            modifier = Modifier.align(Alignment.Center)
                .padding(bottom = DomSize.regular),
            text = text,
            color = DomColor.blue,
            style = DomTextStyle.desktopHeadLine2
        )
    }
}

/**
 * Builds one entry's item component and owns its expand/collapse state.
 */
@Composable
private fun RenderItem(item: InfoItem, type: ContentType, onDismissBottomSheet: () -> Unit) {
    // rememberSaveable makes every item start collapsed. The flag survives recomposition and
    // configuration changes, and LazyColumn keeps it while the item is scrolled off-screen.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // A new Answer is built from the entry's text and hyperlinks. Each click flips the flag, so
    // false becomes true on the first tap (expanded) and false again on the second (collapsed).
    // onDismiss forwards the sheet-dismiss callback for hyperlink taps.
    LoyaltyQuestionsAndAnswersItem(
        modifier = Modifier
            .padding(top = DomSize.xSmall),
        data = LoyaltyQuestionsAndAnswersItemData(
            question = item.question,
            answer = Answer(item.answer.text, item.answer.hyperlinks),
            contentType = type
        ),
        state = LoyaltyQuestionsAndAnswersItemState(isExpanded = expanded.value),
        action = LoyaltyQuestionsAndAnswersItemAction(
            onClick = { expanded.value = !expanded.value },
            onDismiss = onDismissBottomSheet,
        )
    )
}
