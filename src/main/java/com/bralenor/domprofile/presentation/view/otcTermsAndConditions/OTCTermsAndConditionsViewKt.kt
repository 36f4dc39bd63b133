/*
 * Renders a scrollable screen with a rewards logo and terms text, driven by the view model's UI
 * state. The public composable collects the state, starts two loads on entering composition, and
 * hands the state plus a dismiss callback to a private content composable that keeps no state of
 * its own. That content shows a shimmer placeholder while the OTC tiles request is loading.
 * Otherwise it fades in the terms text when present, and it shows a dismissible error toast
 * whenever that same request is in error. Test tags mark each region so UI tests can find them.
 */
package com.bralenor.domprofile.presentation.view.otcTermsAndConditions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.state.TermsAndConditionsUIState
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel

/**
 * Fixed height for the loading placeholder, so the area keeps a visible size before any text
 * arrives.
 */
private val CONTENT_HEIGHT = 200.dp

/**
 * Root tag; the other tags append a suffix to it, so the logo tag becomes "OTCTilesLogo".
 */
const val OTC_TILES_TAG = "OTCTiles"

const val OTC_TILES_LOGO_TAG = "${OTC_TILES_TAG}Logo"

const val OTC_TILES_CONTENT_TAG = "${OTC_TILES_TAG}Content"

const val OTC_TILES_LOADING_STATE_TAG = "${OTC_TILES_TAG}LoadingState"

const val OTC_TILES_ERROR_TOAST_TAG = "${OTC_TILES_TAG}ErrorToast"

@Composable
fun OTCTermsAndConditionsView(viewModel: TermsAndConditionsViewModel) {
    // Each new value emitted by the view model's state triggers recomposition with the latest
    // state.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so both loads run once each time the view enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadOneTimeCodeTiles()
        viewModel.loadDominosRewardLogoImage()
    }
    OTCTermsAndConditionsContent(
        uiState = uiState,
        onErrorToastDismiss = viewModel::dismissErrorToast,
    )
}

@Composable
private fun OTCTermsAndConditionsContent(
    uiState: TermsAndConditionsUIState,
    onErrorToastDismiss: () -> Unit,
) {
    // Scrolling is applied before padding, so the padding scrolls along with the content.
    Column(
        modifier =
            Modifier
                .background(color = DomColor.backgroundPrimary)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = DomSize.medium, vertical = DomSize.large)
                .testTag(OTC_TILES_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DOMAsyncImage(
            modifier =
                Modifier
                    .padding(
                        top = DomSize.large,
                        bottom = DomSize.xLarge,
                    )
                    .width(DomSize.spacing165)
                    .height(DomSize.spacing48)
                    .testTag(OTC_TILES_LOGO_TAG),
            data =
                DOMAsyncImageData(
                    imagePath = uiState.dominosRewardImagePath,
                    contentDescription = cmsString(DOMCMSEnumKeys.DOMINOS_REWARDS),
                    fallbackImage = R.drawable.dom_dominos_rewards_blue_new,
                ),
        )
        // The loading check comes first, so while loading the placeholder replaces the text even
        // if terms from earlier are present.
        if (uiState.otcTilesRequestState.isLoading()) {
            LoadingState()
        } else {
            // A null value hides the text. orEmpty supplies an empty string while the exit
            // animation still draws the content after the terms become null.
            AnimatedVisibility(visible = uiState.termsAndConditions != null) {
                Text(
                    modifier = Modifier.testTag(OTC_TILES_CONTENT_TAG),
                    text = uiState.termsAndConditions.orEmpty(),
                    style = DomTextStyle.bodyBody1.copy(color = DomColor.textSecondary),
                )
            }
        }
    }
    // Visibility comes only from the request state. The toast therefore stays shown until that
    // state stops being an error, no matter what the close callback does. It sits after the
    // Column, outside the scrolled area.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = uiState.otcTilesRequestState.isError(),
        dismissible = true,
        tag = OTC_TILES_ERROR_TOAST_TAG,
        onToastClosed = onErrorToastDismiss,
    )
}

@Composable
private fun LoadingState() {
    // A blank full-width block of CONTENT_HEIGHT with a shimmer, tagged so tests can detect the
    // loading state.
    Spacer(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(height = CONTENT_HEIGHT)
                .shimmer()
                .testTag(OTC_TILES_LOADING_STATE_TAG),
    )
}

/**
 * Supplies only sample terms text. The trailing empty lambda is the error-toast dismiss callback.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Suppress("LongMethod")
private fun ContentPreview() =
    OTCTermsAndConditionsContent(
        uiState =
            TermsAndConditionsUIState(
                termsAndConditions =
                    "\n\"By clicking the 'Text Me' button, you consent to receive up to 5 SMS messages from 10101 or\n" +
                        "other Sample Pizza affiliated number should 10101 fail. Message and data rates may apply.\n" +
                        "You understand and agree that text messages sent to your mobile phone/device may be\n" +
                        "generated using automated technology. Your consent to receive text messages is not\n" +
                        "required to make a purchase.\",\n",
            ),
    ) {}

/**
 * A Loading request state, so the content takes the placeholder branch instead of showing text.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Suppress("LongMethod")
private fun LoadingStatePreview() =
    OTCTermsAndConditionsContent(
        uiState =
            TermsAndConditionsUIState(
                otcTilesRequestState = PresentationRequestState.Loading(),
            ),
    ) {}
