/*
 * Renders a rounded call-to-action button with CMS-supplied label text. Its colours and click
 * handling both follow the enabled flag: when enabled, it shows white text on blue and forwards
 * taps to onClick. When disabled, it shows warm-gray text on white and drops taps. Two previews
 * render each state.
 */
package com.bralenor.domtracker.presentation.components.textYourDriver

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys

/**
 * UI tests can locate the button by this value, which is attached to its modifier through testTag.
 */
const val TEXT_YOUR_DRIVER_CTA_TAG = "text_your_driver_cta"

@Composable
fun TextYourDriverCta(
    enabled: Boolean,
    onClick: () -> Unit = {},
) {

    val title = stringFromCMS(DOMCMSEnumKeys.TEXT_DRIVER)
    // Applied only as start padding, so the button is offset from whatever sits before it but not
    // on other sides.
    val spacing = DomSize.xSmall
    val modifier =
        Modifier
            .padding(start = spacing)
            .testTag(TEXT_YOUR_DRIVER_CTA_TAG)

    // Container and content colours switch together, so the label keeps contrast in both states.
    val containerColor = if (enabled) DomColor.blue else DomColor.white

    val contentColor = if (enabled) DomColor.white else DomColor.warmGray

    RoundedButton(
        states = RoundedButtonStates(
            title = title,
            contentColor = contentColor,
            containerColor = containerColor,
            style = DomTextStyle.labelLabel5.fontSize(14.sp),
        ),
        // Clicks are ignored while the CTA is inactive
        state = RoundedButtonActionState(onClick = { if (enabled) onClick() }),
        modifier = modifier
    )
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
private fun TextYourDriverCtaActivePreview() {
    // Because onClick defaults to a no-op, the previews only have to supply the enabled flag.
    TextYourDriverCta(enabled = true)
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
private fun TextYourDriverCtaInactivePreview() {
    TextYourDriverCta(enabled = false)
}
