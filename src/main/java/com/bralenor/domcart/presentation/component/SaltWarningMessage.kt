/*
 * Renders a centered, padded block holding one line of secondary-colored text that mixes
 * CMS-provided warning strings with an info icon drawn inline. buildAnnotatedString lays out the
 * pieces in order and reserves a slot for the icon under an id, while inlineContentMap binds that
 * same id to a square placeholder and the composable that fills it. Text then joins the two, so
 * the id must match in both places for the icon to render. The public tag and description
 * constants let UI tests locate the icon and the message.
 */
package com.bralenor.domcart.presentation.component

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

private const val COLON = ": "

/**
 * Used as the inline-content id, as its alternate text, and as the key of inlineContentMap, so
 * changing it changes all three together.
 */
const val APPEND_INLINE_CONTENT_TEXT = "Salt Warning Icon"
const val SALT_WARNING_ICON_TAG = "SaltWarningIcon"
const val SALT_WARNING_MESSAGE_TAG = "SaltWarningMessage"
const val ICON_CONTENT_DESCRIPTION = "Salt Warning"

@Composable
internal fun SaltWarningMessage() {
    Column(
        modifier = Modifier
            .padding(horizontal = DomSize.large)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val text = buildAnnotatedString {
            // The finished text runs separator, warning label, icon slot, separator, salt message,
            // in exactly this append order.
            append(COLON)
            append(cmsString(DOMCMSEnumKeys.WARNING))
            appendInlineContent(
                APPEND_INLINE_CONTENT_TEXT,
                APPEND_INLINE_CONTENT_TEXT
            )

            append(COLON)
            append(cmsString(DOMCMSEnumKeys.SALT_WARNING_MESSAGE))
        }
        // The icon placeholder is sized to the body text's font size
        val iconSize = DomTextStyle.bodyBody2.fontSize
        // Width and height both equal iconSize, giving a square slot centered vertically on the
        // text line; the lambda below draws into that slot.
        val inlineContentMap = mapOf(
            APPEND_INLINE_CONTENT_TEXT to InlineTextContent(
                Placeholder(
                    iconSize,
                    iconSize,
                    PlaceholderVerticalAlign.Center
                )
            ) {
                // Older devices fall back to the AppCompat image view
                if (SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    AppCompatImageView(
                        LocalContext.current
                    ).apply {
                        setBackgroundResource(R.drawable.ic_info)
                        contentDescription = ICON_CONTENT_DESCRIPTION
                    }
                } else {
                    // Fills the placeholder box and carries its own test tag so tests can find the
                    // icon apart from the message text.
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(SALT_WARNING_ICON_TAG),
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = ICON_CONTENT_DESCRIPTION
                    )
                }

            }
        )

        // Uses the same bodyBody2 style whose font size sized the icon slot, keeping the icon as
        // tall as the surrounding text.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = DomSize.large)
                .testTag(SALT_WARNING_MESSAGE_TAG),
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody2,
            inlineContent = inlineContentMap
        )
    }
}

@Preview(name = "Salt Warning Message")
@Composable
@ExcludeFromJacocoGeneratedReport
fun SaltWarningMessagePreview() {
    // This preview seeds no CMS strings, so the text shows whatever values DOMCMSStrings already
    // holds.
    SaltWarningMessage()
}
