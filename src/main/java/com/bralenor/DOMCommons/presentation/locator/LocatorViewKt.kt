/*
 * Shows a location-dependent entry point driven by the view model's UI state. When the user is
 * located and the screen's origin is allowed, a deals banner appears. Loading and NotLocated show
 * an order-online button instead. Located with any other origin shows nothing. Each resume
 * dispatches OnResume to the model, and clicks go to optional callbacks on the action, which do
 * nothing when null.
 */
package com.bralenor.domcommons.presentation.locator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTA
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAAction
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAData
import com.bralenor.dompiecraftdsm.components.orderonline.OrderOnlineButton
import org.koin.compose.koinInject

/**
 * Caps the banner description at four lines, so longer CMS text is cut off there.
 */
private const val BANNER_CTA_MAX_LINES = 4

const val LOCATOR_VIEW_TEST_TAG = "locatorViewTestTag"
const val ORDER_ONLINE_BUTTON_TEST_TAG = "OrderOnlineButtonTestTag"
/**
 * Only the category list origin is listed, so it is the only one that can show the located banner.
 */
private val allowedOrigins = listOf(LocatorOrigin.CategoryList)

@Composable
fun LocatorView(
    modifier: Modifier = Modifier,
    model: LocatorViewModel = koinInject(),
    action: LocatorAction = LocatorAction(),
    state: LocatorState = LocatorState(),
) {
    // Reads Loading until the first value arrives, and collection pauses while the lifecycle is
    // below started.
    val uiState by model.uiState.collectAsStateWithLifecycle(LocatorUiState.Loading)
    // Keyed on the flow, so the effect restarts only if the model exposes a different flow
    // instance.
    LifecycleResumeEffect(model.uiState) {
        model.dispatch(LocatorEvent.OnResume)
        // Nothing is undone on pause, but the effect requires this block to be present.
        onPauseOrDispose {
        }
    }
    when (uiState) {
        is LocatorUiState.Located -> {
            // A located user from a non-allowed origin falls through with no content at all.
            if (state.shouldShowLocated()) {
                BannerCTA(
                    modifier = modifier.testTag(LOCATOR_VIEW_TEST_TAG),
                    data = BannerCTAData(
                        icon = R.drawable.dom_ic_tag_new,
                        description = cmsString(key = DOMCMSEnumKeys.LOOKING_FOR_DEALS_NEAR_YOU),
                        ctaText = cmsString(key = DOMCMSEnumKeys.SEE_ALL_DEALS),
                        onClickLabel = cmsString(key = DOMCMSEnumKeys.SEE_ALL_DEALS),
                        maxLines = BANNER_CTA_MAX_LINES,
                    ),
                    action = BannerCTAAction {
                        action.onLocatedClick?.invoke()
                    },
                )
            }
        }

        else -> {
            // Loading also lands here, so the button shows before the location is known.
            OrderOnlineButton(
                modifier = modifier.testTag(ORDER_ONLINE_BUTTON_TEST_TAG),
            ) {
                action.onNonLocatedClick?.invoke()
            }
        }
    }
}

/**
 * Plain membership test; with one allowed origin, any other `from` returns false.
 */
private fun LocatorState.shouldShowLocated(): Boolean = this.from in allowedOrigins
