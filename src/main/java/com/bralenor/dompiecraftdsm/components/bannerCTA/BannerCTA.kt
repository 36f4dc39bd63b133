/*
 * Draws a full-width banner row with a rounded background and border, an optional red icon, an
 * uppercase description that takes the leftover width, and an outlined call-to-action button,
 * followed by several previews. The whole row becomes one accessibility node, announced as a
 * button. The icon and description are hidden from accessibility, so screen readers hear the
 * combined description only once. Tapping the row calls action.onClick with data.onClickLabel. The
 * inner button gets the same action.onClick through OutlinedButtonActionState. BannerCTAState only
 * controls loading, which getLoadingState turns into an optional progress indicator for the
 * button.
 */
package com.bralenor.dompiecraftdsm.components.bannerCTA

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
a BannerCTA composable
@param modifier the base Modifier for the BannerCTA
@param data that are mandatory for the BannerCTA
@param state that are optional for the BannerCTA
@param action that are mandatory for the BannerCTA
*/
@Composable
fun BannerCTA(modifier: Modifier = Modifier, data: BannerCTAData = BannerCTADefaults.data, state: BannerCTAState? = null, action: BannerCTAAction = BannerCTADefaults.action) {
    // The caller's modifier comes first in the chain, so whatever it adds wraps the banner's own
    // background and border. Padding is applied after background and border, so the rounded fill
    // and the 1dp outline span the full row while the content is inset by DomSize.regular
    // horizontally and DomSize.small vertically.
    Row (
        modifier = modifier.fillMaxWidth()
            .background(color = DomColor.regularPrimaryBackground, shape = BANNER_SHAPE)
            .border(width = BANNER_SHAPE_WIDTH, color = BANNER_SHAPE_COLOR, shape = BANNER_SHAPE)
            .semantics(mergeDescendants = true) {
                // The spoken label uses the raw strings, not the uppercased ones shown on screen.
                // For example, the deals preview is read as "looking for deals near you?, see all
                // deals".
                contentDescription = "${data.description}, ${data.ctaText}"
                // With mergeDescendants and the Button role, accessibility services treat the row
                // as a single control instead of reading its icon, text and button separately.
                role = Role.Button
            }
            .clickable(
                label = data.onClickLabel,
                form = "button",
                onClick = { action.onClick.invoke(data.onClickLabel) }
            )
            .padding(horizontal = DomSize.regular, vertical = DomSize.small).testTag(BANNER_CTA_TAG),
        verticalAlignment = Alignment.CenterVertically
    ){
        // painterResource is only reached when data.icon is non-null. A null icon skips the Icon
        // entirely, and the description then starts at the row's own padding plus its own
        // horizontal padding.
        val iconId = data.icon?.let { painterResource(it) }
        if (iconId != null) {
            Icon(
                painter = iconId,
                contentDescription = null,
                modifier = Modifier.size(DomSize.xLarge).semantics { hideFromAccessibility() }.testTag(BANNER_CTA_ICON_TAG),
                tint = DomColor.red
            )
        }
        // weight(1f) lets the description take whatever width the icon and the button leave. When
        // it needs more than data.maxLines lines, it is cut with an ellipsis instead of pushing
        // the button off screen.
        Text(
            modifier = Modifier.padding(horizontal = DomSize.regular).weight(1f)
                .semantics { hideFromAccessibility() }.testTag(BANNER_CTA_DESCRIPTION_TAG),
            text = data.description.uppercase(),
            color = DomColor.text300,
            overflow = TextOverflow.Ellipsis,
            maxLines = data.maxLines,
            style = DomTextStyle.labelLabel4
        )
        // The button's width is capped at BANNER_CTA_MAX_WIDTH, so a long CTA text cannot crowd
        // out the description. Its title is uppercased to match the description.
        OutlinedButton(
            Modifier.widthIn(max = BANNER_CTA_MAX_WIDTH).glow(DomColor.blue),
            OutlinedButtonStates(
                title = data.ctaText.uppercase(),
                contentColor = DomColor.blue,
                style = DomTextStyle.labelLabel4,
                height = BANNER_CTA_HEIGHT,
                circularProgressBarIsActive = getLoadingState((state?.isLoading).isTrue())
            ),
            OutlinedButtonActionState(action.onClick)
        )
    }
}

// Progress indicator shown inside the CTA button while loading
@Composable
private fun getLoadingState(isLoading: Boolean): CircularProgressBarState? {
    // Only the loading case builds a CircularProgressBarState: blue, xTiny stroke, xLarge size. A
    // new instance is created on every composition because nothing is remembered.
    if (isLoading) {
        return CircularProgressBarState(
            progressColor = DomColor.blue,
            stroke = DomSize.xTiny,
            size = Modifier.size(DomSize.xLarge)
        )
    }
    // Returning null tells OutlinedButton to show no progress indicator, which is the case both
    // for a null state and for isLoading false.
    return null
}

/**
 * These public tags let UI tests find the banner, its icon and its description. Renaming one
 * changes what those tests must look up.
 */
const val BANNER_CTA_TAG = "bannerCTA"
const val BANNER_CTA_ICON_TAG = "bannerCTAIcon"
const val BANNER_CTA_DESCRIPTION_TAG = "bannerCTADescription"
const val BANNER_CTA_TEXT_TAG = "bannerCTAText"
private val ROUND_CORNER_SIZE = 8.dp
/**
 * One shape is shared by background and border, so the fill and the outline follow the same 8dp
 * corners.
 */
private val BANNER_SHAPE = RoundedCornerShape(ROUND_CORNER_SIZE)
private val BANNER_SHAPE_WIDTH = 1.dp
private val BANNER_SHAPE_COLOR = DomColor.uiBackgroundBorder
/**
 * This height is handed to OutlinedButton through OutlinedButtonStates rather than applied as a
 * modifier on this row.
 */
private val BANNER_CTA_HEIGHT = 40.dp
private val BANNER_CTA_MAX_WIDTH = 165.dp
/**
 * The preview strings cover English and French deals copy and a checkout case. They are used only
 * by the previews below.
 */
private const val PREVIEW_BANNER_CTA_DEALS_TEXT = "see all deals"
private const val PREVIEW_BANNER_CTA_DEALS_DESCRIPTION = "looking for deals near you?"
private const val PREVIEW_BANNER_CTA_DEALS_TEXT_FR = "voir toutes les offres"
private const val PREVIEW_BANNER_CTA_DEALS_DESCRIPTION_FR = "vous cherchez des offres près de chez vous ?"
private const val PREVIEW_BANNER_CTA_CHECKOUT_TEXT = "Go to checkout"
private const val PREVIEW_BANNER_CTA_CHECKOUT_DESCRIPTION = "Ready to pay?"

/**
 * Every preview is excluded from the coverage report and places the banner in a padded, centred
 * Box.
 */
@ExcludeFromJacocoGeneratedReport
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
private fun BannerCTAPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        contentAlignment = Alignment.Center
    ) {
        // The preview copies BannerCTADefaults.data and overrides only the icon and the two texts,
        // so maxLines, onClickLabel and the action all keep their default values.
        BannerCTA(
            data = BannerCTADefaults.data.copy(
                icon = R.drawable.dom_ic_map_pin,
                description = PREVIEW_BANNER_CTA_DEALS_DESCRIPTION,
                ctaText = PREVIEW_BANNER_CTA_DEALS_TEXT
            )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(heightDp = 732, widthDp = 412, showBackground = true)
private fun BannerCTAPreviewWithoutIcon() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        contentAlignment = Alignment.Center
    ) {
        // With icon set to null, this preview shows the layout without a leading icon.
        BannerCTA(
            data = BannerCTADefaults.data.copy(
                icon = null,
                description = PREVIEW_BANNER_CTA_DEALS_DESCRIPTION,
                ctaText = PREVIEW_BANNER_CTA_DEALS_TEXT
            )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(heightDp = 640, widthDp = 360, showBackground = true)
private fun BannerCTAPreviewWithoutIconAndLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        contentAlignment = Alignment.Center
    ) {
        // This is the only preview that passes a state. isLoading = true makes getLoadingState
        // return a progress indicator inside the button.
        BannerCTA(
            data = BannerCTADefaults.data.copy(
                icon = null,
                description = PREVIEW_BANNER_CTA_CHECKOUT_DESCRIPTION,
                ctaText = PREVIEW_BANNER_CTA_CHECKOUT_TEXT
            ),
            state = BannerCTAState(isLoading = true)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(heightDp = 732, widthDp = 412, showBackground = true)
private fun BannerCTAPreview2() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        contentAlignment = Alignment.Center
    ) {
        BannerCTA(
            data = BannerCTADefaults.data.copy(
                icon = R.drawable.dom_ic_map_pin,
                description = PREVIEW_BANNER_CTA_DEALS_DESCRIPTION,
                ctaText = PREVIEW_BANNER_CTA_DEALS_TEXT
            )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(heightDp = 640, widthDp = 360, showBackground = true)
private fun BannerCTAPreview3() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        contentAlignment = Alignment.Center
    ) {
        BannerCTA(
            data = BannerCTADefaults.data.copy(
                icon = R.drawable.dom_ic_map_pin,
                description = PREVIEW_BANNER_CTA_DEALS_DESCRIPTION,
                ctaText = PREVIEW_BANNER_CTA_DEALS_TEXT
            )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
private fun BannerCTAPreviewFrench() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        contentAlignment = Alignment.Center
    ) {
        // The French strings are longer, which exercises wrapping and ellipsis of the description
        // under data.maxLines and the button's maximum width.
        BannerCTA(
            data = BannerCTADefaults.data.copy(
                icon = R.drawable.dom_ic_map_pin,
                description = PREVIEW_BANNER_CTA_DEALS_DESCRIPTION_FR,
                ctaText = PREVIEW_BANNER_CTA_DEALS_TEXT_FR
            )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(device = Devices.PIXEL_2, showSystemUi = true)
private fun BannerCTAPreviewFrenchSmallAndroid() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        contentAlignment = Alignment.Center
    ) {
        BannerCTA(
            data = BannerCTADefaults.data.copy(
                icon = R.drawable.dom_ic_map_pin,
                description = PREVIEW_BANNER_CTA_DEALS_DESCRIPTION_FR,
                ctaText = PREVIEW_BANNER_CTA_DEALS_TEXT_FR
            )
        )
    }
}
