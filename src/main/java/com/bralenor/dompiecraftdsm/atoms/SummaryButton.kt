/*
 * Draws a pill-shaped summary button: a row with a circular border holding an optional bold label
 * and a fixed icon. The enabled flag only changes what is drawn. When it is false, the border
 * turns transparent and the label and spacer are dropped, leaving only the icon as the collapsed
 * form. The two previews render each state.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags on the row, label and icon let UI tests find each node; the label tag exists only
 * while the button is enabled.
 */
const val SUMMARY_ROW = "SummaryButtonRow"
const val SUMMARY_TEXT = "SummaryButtonText"
const val SUMMARY_ICON = "SummaryButtonIcon"

/**
 * Height in dp of the row's content; it is applied after the padding, so the drawn row is this
 * value plus twice DomSize.tiny.
 */
private const val HEIGHT = 32f
private const val BORDER_WIDTH = 1f

@Composable
fun SummaryButton(
    enabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    val summaryText = cmsString(DOMCMSEnumKeys.SUMMARY)

    // The click handler is attached in both states, and the label text is passed to it even when
    // the label is hidden. The border comes before the padding, so it surrounds the padded area.
    Row(
        modifier = Modifier
            .clickable(summaryText) { onClick() }
            .border(
                width = BORDER_WIDTH.dp,
                color = if (enabled) DomColor.uiBackgroundBorder else Color.Transparent,
                shape = CircleShape
            )
            .padding(horizontal = DomSize.small, vertical = DomSize.tiny)
            .height((HEIGHT).dp)
            .testTag(SUMMARY_ROW),
        verticalAlignment = Alignment.CenterVertically,

    ) {
        if (enabled) {
            Text(
                modifier = Modifier.testTag(SUMMARY_TEXT),
                text = summaryText,
                style = DomTextStyle.bodyBody1Bold,
            )
            Spacer(modifier = Modifier.width(DomSize.small))
        }
        Icon(
            modifier = Modifier.testTag(SUMMARY_ICON),
            painter = painterResource(id = R.drawable.dom_summary),
            contentDescription = "",
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun SummaryButtonCollapsedPreview() {
    SummaryButton(enabled = false)
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun SummaryButtonPreview() {
    SummaryButton()
}
