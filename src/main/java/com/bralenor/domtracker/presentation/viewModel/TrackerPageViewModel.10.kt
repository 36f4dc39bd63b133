package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domtracker.domain.featureFlag.CarProgressBarFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.CarsideDeliveryViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.DigOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderNumberOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderSummaryChargesFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.PushNotificationOcpTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RealTimeUpdateFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RecenterButtonFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ReviewTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StayConnectedTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.TextDriverFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ThirdPartyPhoneNumberFeatureFlagUseCase
import com.bralenor.domtracker.presentation.components.redesign.realtime.PhoneInfoFormState
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

/**
 * Holds tracker page state in one MutableStateFlow. It can be passed in; by default it starts from
 * TrackerViewPageUIState(). The view model is also its own CoroutineScope, so work started here
 * runs in the scope's coroutineContext.
 */
class TrackerPageViewModel(
    private val reviewTileFeatureFlagUseCase: ReviewTileFeatureFlagUseCase,
    private val carsideDeliveryViewV2FeatureFlagUseCase: CarsideDeliveryViewV2FeatureFlagUseCase,
    private val carProgressBarFeatureFlagUseCase: CarProgressBarFeatureFlagUseCase,
    private val realTimeUpdateUseCase: RealTimeUpdateFeatureFlagUseCase,
    private val recenterButtonUseCase: RecenterButtonFeatureFlagUseCase,
    private val stayConnectedTileFeatureFlagUseCase: StayConnectedTileFeatureFlagUseCase,
    private val orderNumberOnTrackerFeatureFlagUseCase: OrderNumberOnTrackerFeatureFlagUseCase,
    private val orderSummaryChargesFeatureFlagUseCase: OrderSummaryChargesFeatureFlagUseCase,
    private val digOnTrackerFeatureFlagUseCase: DigOnTrackerFeatureFlagUseCase,
    private val pushNotificationOcpTileFeatureFlagUseCase: PushNotificationOcpTileFeatureFlagUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    private val thirdPartyPhoneNumberFeatureFlagUseCase: ThirdPartyPhoneNumberFeatureFlagUseCase,
    private val textDriverFeatureFlagUseCase: TextDriverFeatureFlagUseCase,
    private val techTestersExperimentUseCase: TechTesterFeatureFlagUseCase,
    private val _uiState: MutableStateFlow<TrackerViewPageUIState> = MutableStateFlow(
        TrackerViewPageUIState()
    )
) : ViewModel(), CoroutineScope {

    /**
     * Replaces only the phone form state. copy keeps every other field, including the feature
     * flags.
     */
    fun updatePhoneInfoFormState(phoneInfoFormState: PhoneInfoFormState) {
        // update retries its lambda if another writer changes the state first. A flag refresh
        // running at the same time therefore cannot overwrite this form change, and this cannot
        // overwrite the flags.
        _uiState.update {
            it.copy(
                phoneInfoFormState = phoneInfoFormState
            )
        }
    }

    fun updateRedesignFeatureFlags() {
        // Runs on this scope's own context, so the function returns before any flag is read.
        launch(coroutineContext) {
            // The flags are read one after another, and nothing is written until all of them are
            // read. If any read throws, none of the values reach the state.
            val reviewTileEnabled = reviewTileFeatureFlagUseCase.isFeatureFlagEnabled()
            val carsideDeliveryViewV2Enabled = carsideDeliveryViewV2FeatureFlagUseCase.isFeatureFlagEnabled()
            val carProgressBarEnabled = carProgressBarFeatureFlagUseCase.isFeatureFlagEnabled()
            val realTimeUpdateEnabled = realTimeUpdateUseCase.isFeatureFlagEnabled()
            val recenterButtonEnabled = recenterButtonUseCase.isFeatureFlagEnabled()
            val stayConnectedTileEnabled = stayConnectedTileFeatureFlagUseCase.isFeatureFlagEnabled()
            // This value comes from the order-number-on-tracker flag and is stored in
            // orderNumberOnTrackerEnabled.
            val deliveryReasonOutForDeliveryEnabled = orderNumberOnTrackerFeatureFlagUseCase.isFeatureFlagEnabled()
            val orderSummaryChargesEnabled = orderSummaryChargesFeatureFlagUseCase.isFeatureFlagEnabled()
            val digOnEnabled = digOnTrackerFeatureFlagUseCase.isFeatureFlagEnabled()
            // This is a market configuration value, not a feature flag, and it sets whether the
            // delivery insurance guarantee is visible.
            val deliveryInsurance = marketConfigRepository.shouldShowDeliveryInsuranceGuarantee()
            val enableOCPTileFlag = pushNotificationOcpTileFeatureFlagUseCase.isFeatureFlagEnabled()
            val thirdPartyPhoneNumberEnabled = thirdPartyPhoneNumberFeatureFlagUseCase.isFeatureFlagEnabled()
            val textDriverEnabled = textDriverFeatureFlagUseCase.isFeatureFlagEnabled()
            val techTestersExperiment = techTestersExperimentUseCase.isFeatureFlagEnabled()
            // All values go in one update, so collectors never see a state with only some of the
            // flags refreshed. Keep side effects out of this lambda, because update may run it
            // more than once.
            _uiState.update {
                it.copy(
                    reviewTileEnabled = reviewTileEnabled,
                    carsideDeliveryViewV2Enabled = carsideDeliveryViewV2Enabled,
                    carProgressBarEnabled = carProgressBarEnabled,
                    realTimeUpdateEnabled = realTimeUpdateEnabled,
                    recenterButtonEnabled = recenterButtonEnabled,
                    stayConnectedTileEnabled = stayConnectedTileEnabled,
                    orderNumberOnTrackerEnabled = deliveryReasonOutForDeliveryEnabled,
                    orderSummaryChargesEnabled = orderSummaryChargesEnabled,
                    digOnTrackerEnabled = digOnEnabled,
                    deliveryInsuranceGuaranteeVisible = deliveryInsurance,
                    pushNotificationOcpTileEnabled = enableOCPTileFlag,
                    thirdPartyPhoneNumberEnabled = thirdPartyPhoneNumberEnabled,
                    textDriverEnabled = textDriverEnabled,
                    techTestersExperimentEnabled = techTestersExperiment
                )
            }
        }
        // This call starts while the launched block may still be reading flags. It must not rely
        // on the flag fields above being current yet.
        loadEAPacksTileFlagAndContent()
    }

}
