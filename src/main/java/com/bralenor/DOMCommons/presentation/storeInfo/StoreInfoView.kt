/*
 * Renders a store information card from a StoreInfoUIState, showing either a shimmering
 * placeholder or a full SMSCard. StoreInfoCard is the public entry point: it checks
 * showStoreCardShimmer and then calls either the shimmer builder or the card builder. The card
 * builder maps state fields into SMSCardStates, resolving titles and labels through cmsString, and
 * forwards the card's two click callbacks to StoreInfoAction. getEtaString builds the time text in
 * one of three ways: the wanted time for future orders, the estimated wait range, or the plain
 * eta. The private previews cover the loading, normal, shimmer and wait-minutes states.
 */
package com.bralenor.domcommons.presentation.storeInfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.cartTitleCmsKey
import com.bralenor.domcommons.domain.models.titleCmsKey
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCard
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardActionState
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardStates
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
private fun CreateStoreInfoCard(
    modifier: Modifier = Modifier,
    state: StoreInfoUIState,
    action: StoreInfoAction
) {
    // Read once because both the service method title key and its icon come from the same value.
    val serviceMethodType = state.storeInfo.serviceMethodType

    // The service method row shows whenever the store info is not delivery.
    SMSCard(
        modifier = modifier,
        state = SMSCardStates(
            title = cmsString(state.storeInfo.dispatchType.titleCmsKey()),
            address = state.getAddress(),
            serviceMethodTypeTitle = cmsString(serviceMethodType.cartTitleCmsKey()),
            serviceMethodTypeIcon = serviceMethodType.iconRes,
            eta = getEtaString(state),
            showLoadingState = state.showLoadingState,
            isCarryout = !state.storeInfo.isDelivery,
            shouldUseV2 = state.shouldUseV2
        ),
        action = SMSCardActionState(
            onEditButtonClicked = { action.onEditButtonClicked() },
            onContactStoreClick = { action.navigateToStoreInfo() }
        )
    )
}

/**
 * UI tests can find the shimmer placeholder by this tag; being internal keeps it visible to tests
 * in the same module.
 */
internal const val STORE_INFO_CARD_SHIMMER_TAG = "StoreInfoCardShimmerTag"
@Composable
private fun CreateStoreInfoShimmer(modifier: Modifier = Modifier){
    // A Spacer of fixed height and full width has no content of its own, so the shimmer modifier
    // supplies the only visible output: a placeholder the size of the card.
    Spacer(
        modifier
            .height(DomSize.Mega13)
            .fillMaxWidth()
            .testTag(STORE_INFO_CARD_SHIMMER_TAG)
            // corner radius given as a percentage of the shape's size
            .shimmer(shape = RoundedCornerShape(12))
    )
}

@Composable
fun StoreInfoCard(modifier: Modifier = Modifier, state: StoreInfoUIState, action: StoreInfoAction) {
    // showStoreCardShimmer swaps out the whole card, while showLoadingState is passed into the
    // SMSCard so the card draws its own loading state. When the shimmer flag is true, the card
    // builder and getEtaString are never called.
    if(state.showStoreCardShimmer) {
        CreateStoreInfoShimmer(modifier)
    } else {
        CreateStoreInfoCard(modifier, state, action)
    }
}

/**
 * Sets showLoadingState true and the shimmer false, so the real card is drawn in its internal
 * loading state rather than being replaced.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun StoreInfoCardLoadingStatePreview() {
    StoreInfoCard(
        state = StoreInfoUIState(
            storeInfo = StoreInfo(
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_ETA,
                PREVIEW_STORE_ESTIMATED_WAIT_MINUTES,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_STORE_IS_OPEN,
                serviceMethodType = PREVIEW_STORE_SERVICE_METHOD_TYPE,
                dispatchType = PREVIEW_STORE_DISPATCH_TYPE
            ),
            userAddress = AddressInfo(
                PREVIEW_ADDRESS_TYPE,
                PREVIEW_STREET_ADDRESS,
                PREVIEW_ZIP_CODE,
                PREVIEW_CITY,
                PREVIEW_STATE,
                PREVIEW_SUITE_APT,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                nickname = PREVIEW_EMPTY_VALUE,
            ),
            showLoadingState = true,
            showStoreCardShimmer = false,
        ),
        action = StoreInfoAction(onEditButtonClicked = {}, navigateToStoreInfo = {})
    )
}

/**
 * Passes only storeInfo and userAddress, leaving every other flag at the StoreInfoUIState
 * defaults, which gives the ordinary card.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun StoreInfoCardPreview() {
    StoreInfoCard(
        state = StoreInfoUIState(
            storeInfo = StoreInfo(
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_ETA,
                PREVIEW_STORE_ESTIMATED_WAIT_MINUTES,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_STORE_IS_OPEN,
                serviceMethodType = PREVIEW_STORE_SERVICE_METHOD_TYPE,
                dispatchType = PREVIEW_STORE_DISPATCH_TYPE
            ),
            userAddress = AddressInfo(
                PREVIEW_ADDRESS_TYPE,
                PREVIEW_STREET_ADDRESS,
                PREVIEW_ZIP_CODE,
                PREVIEW_CITY,
                PREVIEW_STATE,
                PREVIEW_SUITE_APT,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                nickname = PREVIEW_EMPTY_VALUE,
            ),
        ),
        action = StoreInfoAction(onEditButtonClicked = {}, navigateToStoreInfo = {})
    )
}

/**
 * No userAddress is given because the shimmer branch never reads the address or the store details.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun StoreInfoCardShimmerPreview() {
    StoreInfoCard(
        state = StoreInfoUIState(
            storeInfo = StoreInfo(
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_ETA,
                PREVIEW_STORE_ESTIMATED_WAIT_MINUTES,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_STORE_IS_OPEN,
                serviceMethodType = PREVIEW_STORE_SERVICE_METHOD_TYPE,
                dispatchType = PREVIEW_STORE_DISPATCH_TYPE
            ),
            showStoreCardShimmer = true
        ),
        action = StoreInfoAction(onEditButtonClicked = {}, navigateToStoreInfo = {})
    )
}

/**
 * Turns on the wait-minutes feature and sets estimatedWaitMinutes, so getEtaString takes its range
 * branch. The text becomes the ASAP label, a bullet, "70 - 90" and the MINS label.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun StoreInfoCardWithEstimatedWaitMinutesPreview() {
    StoreInfoCard(
        state = StoreInfoUIState(
            storeInfo = StoreInfo(
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_ETA,
                PREVIEW_STORE_ESTIMATED_WAIT_MINUTES,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_STORE_IS_OPEN,
                serviceMethodType = PREVIEW_STORE_SERVICE_METHOD_TYPE,
                dispatchType = PREVIEW_STORE_DISPATCH_TYPE
            ),
            userAddress = AddressInfo(
                PREVIEW_ADDRESS_TYPE,
                PREVIEW_STREET_ADDRESS,
                PREVIEW_ZIP_CODE,
                PREVIEW_CITY,
                PREVIEW_STATE,
                PREVIEW_SUITE_APT,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                PREVIEW_EMPTY_VALUE,
                nickname = PREVIEW_EMPTY_VALUE,
            ),
            estimatedWaitMinutes = PREVIEW_STORE_ESTIMATED_WAIT_MINUTES,
            isEstimatedWaitMinutesFeatureEnabled = true,
        ),
        action = StoreInfoAction(onEditButtonClicked = {}, navigateToStoreInfo = {})
    )
}

@Composable
private fun getEtaString(state: StoreInfoUIState): String {
    if(state.isFutureOrder) {
        return state.timeWanted.orEmpty()
    }

    val etaMinutes = state.estimatedWaitMinutes
    // Both conditions must hold: an empty estimatedWaitMinutes falls through to the eta branch
    // even when the feature is on, and so does a null one.
    return if(state.isEstimatedWaitMinutesFeatureEnabled && !etaMinutes.isNullOrEmpty()) {
        "${cmsString(DOMCMSEnumKeys.ASAP)} • ${state.estimatedWaitMinutes} ${cmsString(DOMCMSEnumKeys.MINS)}"
    } else {
        // The unit label depends on eta: exactly 1 picks the UPFRONT_MINUTES_ABBREVIATION text,
        // and any other value picks the MINS text. For example, eta 12 gives the ASAP label, a
        // bullet, 12 and the MINS label.
        val estimateWaitTimeMinutesCmsKey = if(state.eta == 1) {
            cmsString(DOMCMSEnumKeys.UPFRONT_MINUTES_ABBREVIATION)
        } else {
            cmsString(DOMCMSEnumKeys.MINS)
        }

        "${cmsString(DOMCMSEnumKeys.ASAP)} • ${state.eta} $estimateWaitTimeMinutesCmsKey"
    }
}

/**
 * Used both as a StoreInfo constructor argument and as the state's estimatedWaitMinutes;
 * getEtaString inserts it into the text as written.
 */
private const val PREVIEW_STORE_ESTIMATED_WAIT_MINUTES = "70 - 90"
private const val PREVIEW_STORE_IS_OPEN = true
private const val PREVIEW_ETA = "12"
private const val PREVIEW_EMPTY_VALUE = ""
private const val PREVIEW_STREET_ADDRESS = "6200 Pine St"
private const val PREVIEW_ZIP_CODE = "00000-9011"
private const val PREVIEW_CITY = "Ann Arbor"
private const val PREVIEW_STATE = "MI"
private const val PREVIEW_SUITE_APT = "Apt 251"
/**
 * IN_STORE supplies both the service method title key and the icon shown on the card.
 */
private val PREVIEW_STORE_SERVICE_METHOD_TYPE = ServiceMethodType.IN_STORE
/**
 * DELIVERY selects the card title through titleCmsKey, and the card builder passes it to the card
 * as the title.
 */
private val PREVIEW_STORE_DISPATCH_TYPE = DispatchType.DELIVERY
private val PREVIEW_ADDRESS_TYPE = AddressType.BUSINESS
