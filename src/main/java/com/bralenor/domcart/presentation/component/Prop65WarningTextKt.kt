package com.bralenor.domcart.presentation.component

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkText
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
@ExcludeFromJacocoGeneratedReport
fun Prop65WarningTextPreview() {
    Prop65WarningText(
        message = "Warning: Consuming products baked in our ovens can expose you to acrylamide and other chemicals which are known to the State of California to cause cancer and birth defects or other reproductive harm. For more information go to www.P65Warnings.ca.gov/food"
    )
}

/**
 * This function takes a raw message string, identifies any URLs within the text,
 * converts them into clickable [LinkTextState] segments and renders them with [LinkText]
 * inside a [Column].
 * @param message The text containing potential URLs to be made clickable.
 * @param onFormAnalytics A lambda to perform tagging with the `AnalyticsCategory.FORM` category.
 * The text is only rendered when building the segments succeeds.
 */
@Composable
fun Prop65WarningText(
    message: String,
    onFormAnalytics: (
        AnalyticsCategory,
        String
    ) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    val prop65WarningState: Result<List<LinkTextState>> =
        runCatching {
            val itemList = mutableListOf<LinkTextState>()
            // lastIndex marks the first character not yet emitted as a segment; each match adds
            // the gap before it, then itself, then moves lastIndex past it.
            var lastIndex = 0

            val regex = "www\\.[\\w-]+(\\.[\\w-]+)+(/[^\\s]*)?".toRegex()
            regex.findAll(message).forEach { matchResult ->
                if (matchResult.range.first > lastIndex) {
                    itemList.add(
                        element = LinkTextState(
                            text = message.substring(
                                startIndex = lastIndex,
                                endIndex = matchResult.range.first,
                            ),
                            textColor = DomColor.textSecondary,
                            textStyle = DomTextStyle.bodyBody2,
                        )
                    )
                }

                val url = matchResult.value
                val link = LinkAnnotation.Clickable(
                    tag = PROP_95_URL_TAG,
                    linkInteractionListener = remember(url, context, onFormAnalytics) {
                        // Remembered per url, context and callback, so the same listener instance
                        // is reused across recompositions while those stay equal.
                        LinkInteractionListener { _ ->
                            val fullUrl = "https://$url"
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(fullUrl)
                                )
                            )
                            onFormAnalytics(AnalyticsCategory.FORM, url)
                        }
                    },
                )
                itemList.add(
                    element = LinkTextState(
                        text = url,
                        textStyle = DomTextStyle.bodyBody2,
                        textColor = DomColor.blue,
                        linkAnnotation = link
                    ),
                )
                // range.last is inclusive, hence the +1 to land on the character after the match.
                lastIndex = matchResult.range.last + 1
            }

            // Covers text after the last match, or the whole message when nothing matched.
            if (lastIndex < message.length) {
                itemList.add(
                    element = LinkTextState(
                        text = message.substring(startIndex = lastIndex),
                        textColor = DomColor.textSecondary,
                        textStyle = DomTextStyle.bodyBody2,
                    )
                )
            }

            itemList
        }

    prop65WarningState.onSuccess {
        Column(
            modifier = Modifier
                .testTag(tag = PROP_95_WARNING_TEXT_TAG)
                .padding(top = DomSize.large)
                .padding(horizontal = DomSize.large)
                .fillMaxWidth()
        ) {
            LinkText(
                modifier = Modifier.testTag(tag = PROP_95_WARNING_MESSAGE_TAG),
                state = it
            )
        }
    }
}

const val PROP_95_WARNING_TEXT_TAG = "prop95WarningText"
const val PROP_95_WARNING_MESSAGE_TAG = "prop95WarningMessage"
const val PROP_95_URL_TAG = "prop95WarningURL"
