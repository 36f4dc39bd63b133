/*
 * Renders the help tray as a scrolling column driven by a single HelpTrayState. The column shows
 * store information, then a card of contact buttons chosen by the driver flags, then one survey
 * card per survey entry, then an optional DigTile. Contact buttons launch SMS or phone intents on
 * the given Context. Survey and report-issue clicks go to the caller's callbacks. A preview
 * composable shows the tray with sample data.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.openPhone
import com.bralenor.domcommons.extensions.openSms
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.SurveyInfo
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTile
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCard
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCard
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformation

/**
 * context defaults to the composition's LocalContext but can be passed in, so callers can supply a
 * different Context for the SMS and phone launches.
 */
@Composable
fun HelpTray(
    state: HelpTrayState,
    onReportIssueButtonClicked: () -> Unit,
    onSurveyButtonClicked: (String) -> Unit,
    context: Context = LocalContext.current
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DomColor.backgroundPrimary)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = DomSize.medium, vertical = DomSize.regular),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalAlignment = Alignment.Start
    ) {
        // Scoping to state lets the store and flag properties be read without a prefix; the
        // remembered lambdas below still name state explicitly.
        with(state) {
            StoreInformation(
                storePhone = storePhone,
                storeAddress = storeAddress,
                lng = storeLocation,
                storeHours = storeCloseTime,
                fallbackLocation = fallbackLocation
            )
            // Rebuilt on every recomposition and always holds one or two label-to-action pairs.
            // For example, if isTextDriverAvailable and showDriverPhoneNumber are both true, the
            // list is the text-driver pair followed by the call-driver pair. If both are false, it
            // holds only the call-store pair.
            val questionsAboutYourOrderButtonPairs =
                mutableListOf<Pair<String, () -> Unit>>().apply {
                    // Texting the driver and calling the store are mutually exclusive, so exactly
                    // one of them always fills the first slot.
                    if (isTextDriverAvailable) {
                        // The click lambda is remembered with context and state as keys, so a new
                        // state gives a lambda that reads the current driver number instead of a
                        // stale one.
                        add(
                            DOMCMSStrings.get(DOMCMSEnumKeys.TEXT_DRIVER).uppercase() to
                                remember(context, state) {
                                    { context.openSms(state.driverPhoneNumber) }
                                }
                        )
                    } else {
                        add(
                            DOMCMSStrings.get(DOMCMSEnumKeys.CALL_YOUR_STORE_ORDER)
                                .uppercase() to
                                remember(context, state) {
                                    { context.openPhoneAction(state.storePhone) }
                                }
                        )
                    }
                    // The call-driver button is independent of the first choice and is only
                    // appended after it, so it is always the last entry when present.
                    if (showDriverPhoneNumber) {
                        add(
                            DOMCMSStrings.get(DOMCMSEnumKeys.CALL_YOUR_DRIVER).uppercase() to
                                remember(context, state) {
                                    { context.openPhoneAction(state.driverPhoneNumber) }
                                }
                        )
                    }
                }
            CallToActionCard(
                title = DOMCMSStrings.get(DOMCMSEnumKeys.QUESTIONS_ABOUT_YOUR_ORDER).uppercase(),
                actionsList = questionsAboutYourOrderButtonPairs
            )

            // One animated slot is composed per survey entry, including entries whose fields are
            // missing, which then stay hidden.
            surveyInfo.forEach { surveyInfo ->
                AnimatedVisibility(
                    visible = surveyInfo.tileTitle != null && surveyInfo.ctaText != null && surveyInfo.surveyUrl != null,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The content can still be composed while the visibility animates, so the
                    // elvis gives SurveyCardState a non-null String even when a field is null.
                    val tileTitle = surveyInfo.tileTitle ?: ""
                    val ctaText = surveyInfo.ctaText ?: ""
                    SurveyCard(
                        state = SurveyCardState(
                            title = tileTitle,
                            buttonText = ctaText,
                            onClick = remember(surveyInfo, onSurveyButtonClicked) {
                                {
                                    // A null or empty URL makes the click a no-op, so
                                    // onSurveyButtonClicked only ever receives a non-empty URL.
                                    if (surveyInfo.surveyUrl.isNullOrEmpty())
                                        Unit
                                    else
                                        onSurveyButtonClicked(surveyInfo.surveyUrl)
                                }
                            }
                        ),
                    )
                }
            }

            AnimatedVisibility(visible = shouldShowDigTile) {
                DigTile(onReportIssueButtonClicked)
            }
        }
    }
}

/**
 * Thin wrapper that forwards to the shared openPhone extension. The store and driver call buttons
 * both go through it.
 */
fun Context.openPhoneAction(number: String) {
    openPhone(number)
}

/**
 * Preview with both driver flags true, so the contact card shows the text-driver and call-driver
 * buttons. The DigTile is hidden, and both callbacks do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun HelpTrayPreview() {
    HelpTray(
        state = HelpTrayState(
            storeAddress = "123 Main St, Anytown USA",
            storeLocation = LatLng(
                latitude = 37.7749,
                longitude = -122.4194
            ),
            storePhone = "1234567890",
            driverPhoneNumber = "987654321",
            storeCloseTime = "11:59 pm",
            showDriverPhoneNumber = true,
            isTextDriverAvailable = true,
            shouldShowDigTile = false,
            surveyInfo = listOf(
                SurveyInfo(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "tell us how we did",
                    "we would love to hear about your experience, from ordering to first bite!"
                )
            ),
            fallbackLocation = LatLng(
                latitude = 0.0,
                longitude = -0.0
            )
        ),
        onReportIssueButtonClicked = remember { { } },
        onSurveyButtonClicked = remember { { } }
    )
}
