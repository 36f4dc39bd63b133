/*
 * Draws a rounded, blue-outlined button titled from the CMS key USE_MY_LOCATION that calls a
 * GeolocationAction's callback. The isLoading flag switches it between two looks: idle shows the
 * geolocation icon and forwards clicks, while loading disables the button, drops the icon and
 * shows a blue circular progress bar instead. Two previews render each state.
 */
package com.bralenor.dompiecraftdsm.atoms.geolocationCTA

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Border width and button height handed to RoundedButtonStates.
 */
private val CTA_BORDER_SIZE = 2.dp
private val CTA_BORDER_HEIGHT = 40.dp
/**
 * Stroke width of the progress bar shown only while loading.
 */
private val CTA_PROGRESS_STROKE = 2.dp

@Composable
fun GeolocationCTA(geolocationAction: GeolocationAction, isLoading: Boolean = false) {
    // Icon and progress bar are exclusive: isLoading true gives no icon and a spinner, false gives
    // the icon and no spinner. The title also serves as the click label.
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.USE_MY_LOCATION),
            style = DomTextStyle.labelLabel4,
            enabled = !isLoading,
            widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
            containerColor = DomColor.regularSecondaryBackground,
            borderColor = DomColor.blue,
            contentColor = DomColor.blue,
            borderSize = CTA_BORDER_SIZE,
            height = CTA_BORDER_HEIGHT,
            onClickLabel = cmsString(DOMCMSEnumKeys.USE_MY_LOCATION),
            buttonIcon = if (isLoading) null else R.drawable.dom_ic_geolocation_new,
            circularProgressBarIsActive = if(isLoading) CircularProgressBarState(
                color = DomColor.blue,
                strokeWidth = CTA_PROGRESS_STROKE
            ) else null
        ),
        // While loading, clicks are ignored
        state = RoundedButtonActionState(onClick = if (isLoading) ({}) else geolocationAction.onClick),
        modifier = Modifier
            .padding(start = DomSize.regular, end = DomSize.regular, bottom = DomSize.regular)
            .testTag(GEOLOCATION_CTA_TEST_TAG)
    )
}

/**
 * Test tag set on the button's modifier so UI tests can find it.
 */
const val GEOLOCATION_CTA_TEST_TAG = "GEOLOCATION_TAG"

/**
 * Previews the loading state: disabled button with spinner.
 */
@Preview(apiLevel =  33)
@Composable
fun GeolocationCTALoadingPreview() {
    GeolocationCTA(geolocationAction = GeolocationAction(onClick = {}), isLoading = true)
}

@Preview(apiLevel =  33)
@Composable
fun GeolocationCTAPreview() {
    GeolocationCTA(geolocationAction = GeolocationAction(onClick = {}))
}
