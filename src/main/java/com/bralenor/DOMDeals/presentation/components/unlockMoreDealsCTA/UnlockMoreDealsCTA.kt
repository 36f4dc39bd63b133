/*
 * Draws a full-width rounded card with a decorative tag icon, a centered two-line label and a red
 * rounded button, with all text read through cmsString and uppercased. The public composable takes
 * an UnlockMoreDealsAction and passes its onClick both to the card's clickable modifier and to the
 * button, so a tap on either surface runs the same callback. The private label composable only
 * renders text and takes its sizing from the modifier its caller passes in. Tag constants let UI
 * tests find each node, and the preview sets the three keys before it composes the card.
 */
package com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Both clip and border use this shape, so the clipped background and the outline share the same
 * 16dp corners.
 */
private val ROW_ROUNDED_CORNER_SHAPE = RoundedCornerShape(16.dp)

private val BORDER_WIDTH_ROW = 1.dp
private val UNLOCK_MORE_DEALS_CTA_HEIGHT = 40.dp

/**
 * These are public so UI tests can find nodes by tag; this one is on the outer Row, which is the
 * whole clickable card.
 */
const val UNLOCK_MORE_DEALS_TAG = "UnlockMoreDealsTag"
const val UNLOCK_MORE_DEALS_TEXT_TAG = "UnlockMoreDealsTextTag"
const val UNLOCK_MORE_DEALS_CTA_TAG = "UnlockMoreDealsButtonTag"
const val UNLOCK_MORE_DEALS_ICON_TAG = "UnlockMoreDealsIconTag"

@Composable
private fun FindLocalStoreCouponsLabel(modifier: Modifier = Modifier) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
) {
    // fillMaxWidth fills the width that the caller's weight gives the Row, so both lines center in
    // that space.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Kotlin's uppercase() uses locale-invariant rules, so the casing does not depend on the
        // device locale.
        Text(
            text = cmsString(DOMCMSEnumKeys.FIND_YOUR_LOCAL).uppercase(),
            style = DomTextStyle.labelLabel3,
            color = DomColor.blue,
            textAlign = TextAlign.Center,
        )
        Text(
            text = cmsString(DOMCMSEnumKeys.STORE_COUPONS).uppercase(),
            style = DomTextStyle.labelLabel4,
            color = DomColor.blue,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun UnlockMoreDealsCTA(
    modifier: Modifier = Modifier,
    action: UnlockMoreDealsAction,
) {
    // Read once and used both as the button title and as the card's accessibility click label, so
    // they announce the same words.
    val cta = cmsString(DOMCMSEnumKeys.SEE_LOCAL_DEALS).uppercase()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DomSize.small),
        modifier = modifier
            .clip(ROW_ROUNDED_CORNER_SHAPE)
            .border(BORDER_WIDTH_ROW, DomColor.uiBackgroundBorder, ROW_ROUNDED_CORNER_SHAPE)
            .fillMaxWidth()
            .background(DomColor.regularSecondaryBackground)
            .clickable(
                onClick = { action.onClick() },
                role = Role.Button,
                onClickLabel = cta,
            )
            .padding(vertical = DomSize.small2)
            .testTag(UNLOCK_MORE_DEALS_TAG),
    ) {
        Icon(
            modifier = Modifier
                .padding(start = DomSize.regular)
                .size(DomSize.xLarge)
                .semantics {
                    // With contentDescription set to null, this keeps the decorative icon out of
                    // the accessibility tree, so screen readers reach only the label and the
                    // button.
                    invisibleToUser()
                }
                .testTag(UNLOCK_MORE_DEALS_ICON_TAG),
            painter = painterResource(R.drawable.dom_ic_tag_new),
            contentDescription = null,
            tint = DomColor.red,
        )

        FindLocalStoreCouponsLabel(modifier = Modifier
            .weight(1f, true)
            .testTag(UNLOCK_MORE_DEALS_TEXT_TAG),)

        // The button has a fixed 40dp height, and its title is the same uppercased text used as
        // the card's click label.
        val ctaState = RoundedButtonStates(
            title = cta,
            style = DomTextStyle.labelLabel4,
            height = UNLOCK_MORE_DEALS_CTA_HEIGHT,
            contentColor = DomColor.white,
            containerColor = DomColor.red,
            widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
        )
        // This is the same function reference the card's clickable calls, so a tap on the button
        // and a tap on the card surface act the same.
        val onTap = RoundedButtonActionState(
            onClick = action.onClick,
        )

        RoundedButton(
            states = ctaState,
            state = onTap,
            modifier = Modifier
                .padding(end = DomSize.regular)
                .testTag(UNLOCK_MORE_DEALS_CTA_TAG),
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun UnlockMoreDealsCTAPreview() {
    // These sample values cover each key the component reads, and they are set before
    // UnlockMoreDealsCTA is composed.
    DOMCMSStrings.set(DOMCMSEnumKeys.SEE_LOCAL_DEALS, "See Local Deals")
    DOMCMSStrings.set(DOMCMSEnumKeys.FIND_YOUR_LOCAL, "Find your local")
    DOMCMSStrings.set(DOMCMSEnumKeys.STORE_COUPONS, "store's coupons")

    // The empty lambda is a no-op click handler, and it also carries the coverage-exclusion
    // annotation.
    UnlockMoreDealsCTA(action = UnlockMoreDealsAction(@ExcludeFromJacocoGeneratedReport {}))
}
