/*
 * Shows a checkout card that invites the user to sign in, in one of two layouts, or a loading
 * placeholder instead. SimplifyContactInfoCard chooses the branch, and each content variant reads
 * its text from CMS. Each content variant merges its whole row into a single accessible button
 * whose tap passes the sign-in text to the caller's callback. The inner outlined button also
 * receives that callback. Both content variants share one test tag, while the placeholder has its
 * own.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.components.productCell.CARD_SHAPE
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Both content variants use this tag, so a test finds the banner by the same tag whichever layout
 * is shown.
 */
internal const val SIMPLIFY_CONTACT_INFO_BANNER_TAG = "SimplifyContactInfoBanner"
internal const val SIMPLIFY_CONTACT_INFO_CARD_SHIMMER_TAG = "SimplifyContactInfoCardShimmer"

/**
 * Corner radius in dp for the background and border of the first layout; the V2 layout uses
 * DomSize.small instead.
 */
private const val ROUND_CORNER_SIZE = 8f
private val BANNER_SHAPE = RoundedCornerShape(ROUND_CORNER_SIZE.dp)

/**
 * Border stroke width in dp, used only by the first layout.
 */
private const val BANNER_SHAPE_WIDTH = 1f

private val BANNER_SHAPE_COLOR = DomColor.uiBackgroundBorder

/**
 * Button height in dp, shared by both layouts.
 */
private const val SIMPLIFY_CONTACT_INFO_BUTTON_HEIGHT = 40f

@Composable
fun SimplifyContactInfoCard(
    modifier: Modifier = Modifier,
    callback: (clickCode: String) -> Unit = {},
    isLoading: Boolean = false,
    isV2: Boolean = false,
) {
    // isLoading is tested first, so while it is true the shimmer shows whatever isV2 is. The
    // shimmer gets neither modifier nor callback, so the caller's padding and click handling do
    // not apply during loading.
    when {
        isLoading -> SimplifyContactInfoCardShimmer()
        isV2.isFalse() -> SimplifyContactInfoCardContent(modifier, callback)
        isV2.isTrue() -> SimplifyContactInfoCardContentV2(modifier, callback)
    }
}

@Composable
private fun SimplifyContactInfoCardContent(
    modifier: Modifier = Modifier,
    callback: (clickCode: String) -> Unit = {},
) {
    // textSignIn is also what a row tap passes to callback as clickCode, so the caller receives
    // the CMS sign-in text rather than a fixed code.
    val textSimplify = cmsString(DOMCMSEnumKeys.SIMPLIFY_USING_YOUR_DOMINOS_PROFILE)
    val textSignIn = cmsString(DOMCMSEnumKeys.SIGN_IN_UPPERCASE)
    // Background and border come before padding, so they cover the padded area too. The merged
    // semantics make screen readers announce the row as one button with both texts. The children
    // hide themselves so their text is not read a second time.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(DomColor.regularSecondaryBackground, BANNER_SHAPE)
            .border(BANNER_SHAPE_WIDTH.dp, BANNER_SHAPE_COLOR, BANNER_SHAPE)
            .semantics(mergeDescendants = true) {
                contentDescription = "$textSimplify, $textSignIn"
                role = Role.Button
            }
            .clickable(onClickLabel = textSignIn) { callback(textSignIn) }
            .padding(horizontal = DomSize.medium, vertical = DomSize.large)
            .testTag(SIMPLIFY_CONTACT_INFO_BANNER_TAG),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the text take the remaining width, which pushes the button to the end
        // of the row. The text is shown uppercase, while the spoken description keeps the CMS
        // casing.
        Text(
            text = textSimplify.uppercase(),
            modifier = Modifier
                .weight(1f)
                .semantics { hideFromAccessibility() },
            color = DomColor.checkoutHeaderTextColor,
            style = DomTextStyle.subHeadSubHead2,
        )
        // The button is hidden from accessibility because the row already exposes the button role
        // and click action.
        OutlinedButton(
            modifier = Modifier.semantics { hideFromAccessibility() },
            states = OutlinedButtonStates(
                title = textSignIn.uppercase(),
                contentColor = DomColor.red,
                style = DomTextStyle.labelLabel4,
                height = SIMPLIFY_CONTACT_INFO_BUTTON_HEIGHT.dp,
            ),
            state = OutlinedButtonActionState(callback),
        )
    }
}

@Composable
private fun SimplifyContactInfoCardContentV2(
    modifier: Modifier = Modifier,
    callback: (clickCode: String) -> Unit = {},
) {
    // Only the headline key differs from the first layout; the sign-in key is the same.
    val textSimplify = cmsString(DOMCMSEnumKeys.CHECKOUT_FASTER_WITH_ACCOUNT)
    val textSignIn = cmsString(DOMCMSEnumKeys.SIGN_IN_UPPERCASE)
    // The V2 row has a background and no border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(DomColor.regularSecondaryBackground, RoundedCornerShape(DomSize.small))
            .semantics(mergeDescendants = true) {
                contentDescription = "$textSimplify, $textSignIn"
                role = Role.Button
            }
            .clickable(onClickLabel = textSignIn) { callback(textSignIn) }
            .padding(horizontal = DomSize.regular, vertical = DomSize.regular)
            .testTag(SIMPLIFY_CONTACT_INFO_BANNER_TAG),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo is decorative, so it has a null description and is also hidden from the merged
        // semantics.
        Image(
            painter = painterResource(R.drawable.dom_ic_logo_dsm_new),
            contentDescription = null,
            modifier = Modifier
                .size(DomSize.xLarge)
                .semantics { hideFromAccessibility() },
        )
        Text(
            text = textSimplify.uppercase(),
            modifier = Modifier
                .weight(1f)
                .semantics { hideFromAccessibility() },
            color = DomColor.textPrimary,
            style = DomTextStyle.labelLabel4,
        )
        // glow is applied before the semantics modifier and uses a blue colour to match the blue
        // button text.
        OutlinedButton(
            modifier = Modifier
                .glow(color = DomColor.blueGlow)
                .semantics { hideFromAccessibility() },
            states = OutlinedButtonStates(
                title = textSignIn.uppercase(),
                contentColor = DomColor.blue,
                style = DomTextStyle.labelLabel4,
                height = SIMPLIFY_CONTACT_INFO_BUTTON_HEIGHT.dp,
            ),
            state = OutlinedButtonActionState(callback),
        )
    }
}

@Composable
private fun SimplifyContactInfoCardShimmer() {
    // Padding comes after height, so the bottom padding is taken out of the fixed height. The
    // shimmer, applied last, fills only what remains: spacing130 minus large.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(DomSize.spacing130)
            .padding(bottom = DomSize.large)
            .testTag(SIMPLIFY_CONTACT_INFO_CARD_SHIMMER_TAG)
            .shimmer(CARD_SHAPE),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SimplifyContactInfoCardPreview() {
    // Default preview with isLoading and isV2 both false, so it shows the first layout.
    SimplifyContactInfoCard(
        modifier = Modifier.padding(16.dp),
        callback = {},
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SimplifyContactInfoCardV2Preview() {
    // Same preview with isV2 set to true, so it shows the logo layout.
    SimplifyContactInfoCard(
        modifier = Modifier.padding(16.dp),
        callback = {},
        isV2 = true,
    )
}
