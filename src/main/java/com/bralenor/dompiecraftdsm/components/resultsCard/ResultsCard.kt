/*
 * Draws an outlined card that shows a result message followed by a bold address, with a full-width
 * new-search button below it. ResultsCard passes ResultsCardData to Message and the optional
 * ResultsCardAction to CTA, stacking them in that order inside a Column. The Column merges its
 * children's semantics and marks them as one traversal group, so accessibility services treat the
 * card as a single unit. Button text and its spoken click label come from CMS string keys, while
 * colours, sizes and text styles come from the theme and token objects. Two previews render the
 * card with a short message and with a long one.
 */
package com.bralenor.dompiecraftdsm.components.resultsCard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domconfiguration.cms.cmsString

/**
 * Public tag constants, so UI tests can find the button and the message nodes by the same strings
 * applied here.
 */
const val RESULTS_CARD_CTA_TEST_TAG = "resultsCardCTATest"
const val RESULTS_CARD_MESSAGE_TEST_TAG = "resultsCardMessageTest"

/**
 * Joins the two styled spans, so the message and address read as one sentence, e.g. "Showing
 * results for" + " " + "Dayton, OH" gives "Showing results for Dayton, OH".
 */
private const val SPACE = " "

private val CARD_SHAPE = RoundedCornerShape(12.dp)
private val CART_BORDER = BorderStroke(width = 1.dp, color = DomColor.uiBackgroundBorder)
/**
 * Every slot, content included, uses backgroundSecondary, so the card's content colour matches its
 * container; Message sets text300 on each span so its text does not rely on this content colour.
 */
private val CART_COLORS = CardColors(
    containerColor = DomColor.backgroundSecondary,
    contentColor = DomColor.backgroundSecondary,
    disabledContainerColor = DomColor.backgroundSecondary,
    disabledContentColor = DomColor.backgroundSecondary
)

/**
 * When action is null the button is still drawn, but tapping it does nothing.
 */
@Composable
fun ResultsCard(
    modifier: Modifier = Modifier,
    data: ResultsCardData,
    action: ResultsCardAction? = null,
) {
    OutlinedCard(
        modifier = modifier,
        shape = CARD_SHAPE,
        colors = CART_COLORS,
        border = CART_BORDER,
        content = {
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) { isTraversalGroup = true },
            ) {
                // Message comes first, so it sits above the button.
                Message(data = data)
                CTA(action)
            }
        }
    )
}

@Composable
private fun Message(data: ResultsCardData) {
    // A traversalIndex of 1f places this node after siblings left at the default 0f within the
    // traversal group set in ResultsCard; focusable lets the text receive focus on its own.
    Text(
        modifier = Modifier
            .semantics { traversalIndex = 1f }
            .padding(DomSize.regular)
            .focusable()
            .testTag(RESULTS_CARD_MESSAGE_TEST_TAG),
        text = buildAnnotatedString {
            // Copies bodyBody1's font fields into a SpanStyle one by one and adds the text300
            // colour, because a span takes a SpanStyle rather than a full text style.
            withStyle(
                SpanStyle(
                    color = DomColor.text300,
                    fontFamily = DomTextStyle.bodyBody1.fontFamily,
                    fontWeight = DomTextStyle.bodyBody1.fontWeight,
                    fontStyle = DomTextStyle.bodyBody1.fontStyle,
                    fontSize = DomTextStyle.bodyBody1.fontSize
                )
            ) {
                append(data.message)
                append(SPACE)
            }
            // Same colour with the bold body style, so only the address stands out.
            withStyle(
                SpanStyle(
                    color = DomColor.text300,
                    fontFamily = DomTextStyle.bodyBody1Bold.fontFamily,
                    fontWeight = DomTextStyle.bodyBody1Bold.fontWeight,
                    fontStyle = DomTextStyle.bodyBody1Bold.fontStyle,
                    fontSize = DomTextStyle.bodyBody1Bold.fontSize
                )
            ) {
                append(data.address)
            }
        },
    )
}

/**
 * Border width and button height are passed straight into RoundedButtonStates.
 */
private val CTA_BORDER_SIZE = 2.dp
private val CTA_BORDER_HEIGHT = 40.dp

@Composable
private fun CTA(action: ResultsCardAction?) {
    // Both the visible title and the click label read by accessibility services are fetched by CMS
    // key on each composition.
    val roundedButtonStates = RoundedButtonStates(
        title = cmsString(key = DOMCMSEnumKeys.NEW_SEARCH),
        style = DomTextStyle.labelLabel4,
        widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
        containerColor = DomColor.regularPrimaryBackground,
        borderColor = DomColor.blue,
        contentColor = DomColor.blue,
        borderSize = CTA_BORDER_SIZE,
        height = CTA_BORDER_HEIGHT,
        onClickLabel = cmsString(key = DOMCMSEnumKeys.SERVICE_METHOD_RESULTS_CARD_CTA_TITLE_TALKBACK)
    )

    // remember keyed on action hands RoundedButtonActionState the same lambda across
    // recompositions until a different action arrives; the safe calls turn a null action or a null
    // onClick into a no-op.
    val roundedButtonActionState = RoundedButtonActionState(
        onClick = remember(action) {
            {
                action?.onClick?.invoke()
            }
        }
    )

    // There is no top padding here, since Message's padding on all sides already spaces the button
    // from the text.
    RoundedButton(
        states = roundedButtonStates,
        state = roundedButtonActionState,
        modifier = Modifier
            .padding(
                start = DomSize.regular,
                end = DomSize.regular,
                bottom = DomSize.regular
            )
            .testTag(RESULTS_CARD_CTA_TEST_TAG),
    )
}

/**
 * Shows a short message on a cool gray backdrop with no action, so the button is inert; the
 * annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ResultsCardPreview() {
    Box(
        Modifier
            .background(
                color = DomColor.coolGray200,
                shape = RectangleShape
            )
    ) {
        ResultsCard(
            modifier = Modifier
                .padding(
                    horizontal = DomSize.medium,
                    vertical = DomSize.large
                ),
            data = ResultsCardData(
                message = "Showing results for",
                address = "Dayton, OH",
            )
        )
    }
}

/**
 * Uses a multi-sentence message to show how the text wraps and where the bold address lands after
 * it.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ResultsCardLongMessagePreview() {
    Box(
        Modifier
            .background(
                color = DomColor.coolGray200,
                shape = RectangleShape
            )
    ) {
        ResultsCard(
            modifier = Modifier
                .padding(
                    horizontal = DomSize.medium,
                    vertical = DomSize.large
                ),
            data = ResultsCardData(
                message = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                        "Vestibulum nec porta mi, ut maximus nunc. " +
                        "Ut diam orci, imperdiet ac libero ac, faucibus varius quam. " +
                        "Fusce ac semper ex, vehicula consequat enim",
                address = "Dayton, OH",
            )
        )
    }
}
