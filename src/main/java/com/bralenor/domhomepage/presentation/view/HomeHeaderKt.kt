/*
 * Builds the home header by mapping a HomeHeaderUIModel onto the design-system RewardsPointsTally
 * and translating its callbacks into HomeEvent values sent through onHomeEvent. Optional text keys
 * in the model are resolved through the CMS string lookup, and the two previews seed CMS strings
 * before composing.
 */
package com.bralenor.domhomepage.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.domhomepage.DOMCMSEnumKeys
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.domhomepage.presentation.viewModel.models.HomeHeaderUIModel
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTally
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyAction
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyDefaults
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyState

@Composable
fun HomeHeaderContent(
    uiModel: HomeHeaderUIModel,
    onHomeEvent: (HomeEvent) -> Unit
) {

    // Starts from the component defaults and overrides every listed field, so an unset CMS key
    // yields "" instead of null.
    val data = RewardsPointsTallyDefaults.data.copy(
        nonProfiledTitle = uiModel.nonProfiledTitle?.cmsString() ?: "",
        imagePath = uiModel.imagePath,
        profiledTitle = uiModel.profiledTitle?.cmsString() ?: "",
        profiledCTALabel = uiModel.profiledCTALabel?.cmsString() ?: "",
        profiledCTATalkback = uiModel.profiledCTATalkback?.cmsString() ?: "",
        profiledPointsTitle = uiModel.profiledPointsTitle,
        profiledPointsMessage = uiModel.profiledPointsMessage,
        currentPoints = uiModel.currentPoints,
        pendingPoints = uiModel.pendingPoints,
        cartQuantity = uiModel.cartQuantity,
        shouldShowMoreIcon = uiModel.shouldShowMoreIcon
    )

    // uiModel.isSigned is the first state value; the second is always true here.
    RewardsPointsTally(
        data = data,
        state = RewardsPointsTallyState(uiModel.isSigned, true),
        action = RewardsPointsTallyAction(
            onProfiledCTAClick = { onHomeEvent(HomeEvent.OnProfiledCTAClicked) },
            onIconClick = {
                onHomeEvent(HomeEvent.TrackButtonClicked(it))
                onHomeEvent(HomeEvent.OnIconClicked)
            },
            onSignInClick = { onHomeEvent(HomeEvent.OnSignInClicked) },
            onJoinNowClick = { onHomeEvent(HomeEvent.OnJoinNowClicked) }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun SignedInPreview() {
    // Seeds these keys before composition so CMS lookups have text when the preview renders.
    setCMSString(DOMCMSEnumKeys.REDEEM, "REEDEM")
    setCMSString(DOMCMSEnumKeys.SEE_MY_DEALS, "See My Deals")
    HomeHeaderContent(
        uiModel = HomeHeaderUIModel(
            isSigned = true,
        ),
        onHomeEvent = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun SignedOutPreview() {
    // These keys come from the design-system module's enum, not the home-page one used in the
    // signed-in preview.
    setCMSString(com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.OR, "Or")
    setCMSString(com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.SIGN_IN, "Sign In")
    setCMSString(com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.JOIN_NOW_NO_DOT, "Join Now")
    HomeHeaderContent(
        uiModel = HomeHeaderUIModel(
            isSigned = false,
        ),
        onHomeEvent = {}
    )
}
