/*
 * Renders one bold line of a saved-card cell. The same composable serves as either title or
 * subtitle, and its test tag tells the two apart and carries the row index, so tests can find each
 * card's text.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal const val CARD_TITLE_TAG = "cardTitle"
internal const val CARD_SUBTITLE_TAG = "cardSubTitle"

@Composable
internal fun CardTitle(
    title: String,
    index: Int = 0,
    isTitle: Boolean = true,
) {
    Text(
        modifier = Modifier
            .testTag(
                (
                    if (isTitle) {
                        CARD_TITLE_TAG
                    } else {
                        CARD_SUBTITLE_TAG
                    }
                    ) + index,
            ),
        text = title,
        color = DomColor.text300,
        style = DomTextStyle.bodyBody1Bold,
        maxLines = 2,
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CardTitlePreview() {
    CardTitle(title = "Title", index = 0)
}
