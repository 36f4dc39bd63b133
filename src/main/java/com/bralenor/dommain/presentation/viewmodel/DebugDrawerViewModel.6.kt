package com.bralenor.dommain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Debug drawer view model. Each debug feature flag setter stores the flag in the feature
// settings provider and publishes it to its own state flow.
class DebugDrawerViewModel(
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ViewModel(), CoroutineScope {

    /**
     * Delegating to viewModelScope means coroutines launched on this view model are cancelled when
     * the view model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Starts empty and only changes through updateSearchQuery.
     */
    private var _searchQuery = MutableStateFlow("")

    /**
     * Enables or disables the StJude Checkout RoundUp feature
     */
    fun stJudeCheckoutRoundUpChanged(isEnabled: Boolean) {
        // The provider is written before the flow is published. If the setter throws, the flow
        // keeps its old value and observers never see a state that was not stored.
        featureSettingsProvider.setStJudeCheckoutRoundUpEnabled(isEnabled)
        _stJudeCheckoutRoundUpState.value = isEnabled
    }

    /**
     * Enables or disables the StJude Cart RoundUp feature
     */
    fun stJudeCartRoundUpChanged(isEnabled: Boolean) {
        featureSettingsProvider.setStJudeCartRoundUpEnabled(isEnabled)
        _stJudeCartRoundUpState.value = isEnabled
    }

    /**
     * Enables or disables the Venmo feature
     */
    fun venmoChanged(isEnabled: Boolean) {
        featureSettingsProvider.setVenmoEnabled(isEnabled)
        _venmoState.value = isEnabled
    }

    /**
     * Enables or disables the StJude Waterfall Upsell feature
     */
    fun stJudeWaterFallUpsellChanged(isEnabled: Boolean) {
        featureSettingsProvider.setStJudeWaterfallUpsellEnabled(isEnabled)
        _stJudeWaterfallUpsellState.value = isEnabled
    }

    /**
     * Enables or disables the StJude FAB Waterfall Upsell feature
     */
    fun stJudeFABWaterFallUpsellChanged(isEnabled: Boolean) {
        featureSettingsProvider.setStJudeFABWaterfallUpsellEnabled(isEnabled)
        _stJudeFABWaterfallUpsellState.value = isEnabled
    }

    /**
     * Enables or disables the StayConnected feature
     */
    fun stayConnectedChanged(isEnabled: Boolean) {
        featureSettingsProvider.setStayConnectedEnabled(isEnabled)
        _stayConnectedState.value = isEnabled
    }

    /**
     * Enables or disables the Tech Tester feature
     */
    fun techTesterFeatureChanged(isEnabled: Boolean) {
        featureSettingsProvider.setTechTesterFeatureEnabled(isEnabled)
        _techTesterFeatureState.value = isEnabled
    }

    /**
     * Enables or disables the Remove Reward Detail Hero Image feature
     */
    fun removeRewardDetailHeroImageChanged(isEnabled: Boolean) {
        featureSettingsProvider.setRemoveRewardDetailHeroImageEnabled(isEnabled)
        _removeRewardDetailHeroImageState.value = isEnabled
    }

    /**
     * Enables or disables the Remove Clear Draft Deal feature
     */
    fun removeClearDraftDealChanged(isEnabled: Boolean) {
        featureSettingsProvider.setRemoveClearDraftDealEnabled(isEnabled)
        _removeClearDraftDealState.value = isEnabled
    }

    /** Enables or disables the Slice Sauce Menu Price feature.*/
    fun sliceSauceMenuPriceChanged(isEnabled: Boolean) {
        featureSettingsProvider.setSliceSauceMenuPriceEnabled(isEnabled)
        _sliceSauceMenuPriceState.value = isEnabled
    }

    /** Enables or disables the Slice Sauce Menu Price Description feature.*/
    fun sliceSauceMenuPriceDescriptionChanged(isEnabled: Boolean) {
        featureSettingsProvider.setSliceSauceMenuPriceDescriptionEnabled(isEnabled)
        _sliceSauceMenuPriceDescriptionState.value = isEnabled
    }

    /** Enables or disables single banner menu options*/
    fun singleBannerMenuOptionsChanged(isEnabled: Boolean) {
        featureSettingsProvider.setSingleBannerMenuOptionsEnabled(isEnabled)
        _singleBannerMenuOptionsState.value = isEnabled
    }

    /**
     * Stores the query as given, with no trimming. An empty string is a valid value.
     */
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Every state flow below reads its provider value once, when the view model is constructed. A
     * change made through the provider elsewhere is not reflected here until a new view model is
     * created.
     */
    private val _singleBannerMenuOptionsState =
        MutableStateFlow(featureSettingsProvider.isSingleBannerMenuOptionsEnabled)
    private val _sendPushOptInOnPlaceOrderState =
        MutableStateFlow(featureSettingsProvider.isSendPushOptInOnPlaceOrderEnabled)

    /**
     * Declared below the setters that use it. This is fine because the setters only run after
     * construction, when every property initializer has already run.
     */
    private var _stJudeCheckoutRoundUpState =
        MutableStateFlow(featureSettingsProvider.isStJudeCheckoutRoundUpEnabled)
    private var _stJudeCartRoundUpState =
        MutableStateFlow(featureSettingsProvider.isStJudeCartRoundUpEnabled)
    private val _venmoState = MutableStateFlow(featureSettingsProvider.isVenmoEnabled)
    private var _stJudeWaterfallUpsellState =
        MutableStateFlow(featureSettingsProvider.isStJudeWaterfallUpsellEnabled)
    private var _stJudeFABWaterfallUpsellState =
        MutableStateFlow(featureSettingsProvider.isStJudeFABWaterfallUpsellEnabled)
    private var _stayConnectedState = MutableStateFlow(featureSettingsProvider.isStayConnectedEnabled)
    private val _techTesterFeatureState =
        MutableStateFlow(featureSettingsProvider.isTechTesterFeatureEnabled)
    private var _removeRewardDetailHeroImageState =
        MutableStateFlow(featureSettingsProvider.isRemoveRewardDetailHeroImageEnabled)
    private val _removeClearDraftDealState =
        MutableStateFlow(featureSettingsProvider.isRemoveClearDraftDealEnabled)
    private val _sliceSauceMenuPriceState =
        MutableStateFlow(featureSettingsProvider.isSliceSauceMenuPriceEnabled)
    private val _sliceSauceMenuPriceDescriptionState =
        MutableStateFlow(featureSettingsProvider.isSliceSauceMenuPriceDescriptionEnabled)

    private var _reviewTileState = MutableStateFlow(featureSettingsProvider.isReviewTileEnabled)
    private val _saveAddressState = MutableStateFlow(featureSettingsProvider.isSaveAddressEnabled)
    private var _signInTakeOverState = MutableStateFlow(featureSettingsProvider.isSignInTakeOver)
    /**
     * The only flow exposed read-only in this class. Its value follows signInTakeOver(isEnabled)
     * calls made on this instance.
     */
    val signInTakeOver: StateFlow<Boolean> = _signInTakeOverState.asStateFlow()
    private var _validateStoreOnlineState =
        MutableStateFlow(featureSettingsProvider.isValidateStoreOnlineEnabled)
    private var _stJudeTrackerTileState =
        MutableStateFlow(featureSettingsProvider.isStJudeTrackerTileEnabled)
    private var _recaptchaValidationState =
        MutableStateFlow(featureSettingsProvider.isRecaptchaValidationEnabled)
    private var _realTimeUpdateState = MutableStateFlow(featureSettingsProvider.isRealTimeUpdateEnabled)
    private var _recenterButtonState = MutableStateFlow(featureSettingsProvider.isRecenterButtonEnabled)
    /**
     * Takes only the current value of textDriverFlow. The provider flow is not collected, so later
     * emissions from it do not reach this state.
     */
    private val _textDriverState = MutableStateFlow(featureSettingsProvider.textDriverFlow.value)
    /**
     * Like the text driver state, this reads storesByGeolocationFlow once at construction and does
     * not follow it afterwards.
     */
    private val _storesByGeolocationState =
        MutableStateFlow(featureSettingsProvider.storesByGeolocationFlow.value)
    private val _thirdPartyPhoneNumberState =
        MutableStateFlow(featureSettingsProvider.thirdPartyPhoneNumberFlow.value)
    /**
     * Snapshot of stepUpsellNewTagFlow at construction. Updates come only from
     * stepUpsellNewTagChanged.
     */
    private val _stepUpsellNewTagState = MutableStateFlow(featureSettingsProvider.stepUpsellNewTagFlow.value)
    /**
     * Snapshot of waterfallUpsellNewTagFlow at construction. Updates come only from
     * waterfallUpsellNewTagChanged.
     */
    private val _waterfallUpsellNewTagState =
        MutableStateFlow(featureSettingsProvider.waterfallUpsellNewTagFlow.value)

    /**
     * Throws a RuntimeException to trigger a test crash.
     */
    fun testCrash() {
        // Thrown on the calling thread and never caught here, so it propagates to whatever invoked
        // testCrash.
        throw RuntimeException("Test crash from DebugDrawerViewModel")
    }

    fun textDriverChanged(isEnabled: Boolean) {
        // Writes the provider first, then the local flow. Whether the provider's own
        // textDriverFlow also emits depends on the provider, not on this call.
        featureSettingsProvider.setTextDriverEnabled(isEnabled)
        _textDriverState.value = isEnabled
    }

    fun storesByGeolocationChanged(isEnabled: Boolean) {
        // Persist before publishing, so the local flow never shows a value the provider rejected
        // by throwing.
        featureSettingsProvider.setStoresByGeolocationEnabled(isEnabled)
        _storesByGeolocationState.value = isEnabled
    }

    /** Enables or disables the third party phone number feature.*/
    fun thirdPartyPhoneNumberChanged(isEnabled: Boolean) {
        featureSettingsProvider.setThirdPartyPhoneNumberEnabled(isEnabled)
        _thirdPartyPhoneNumberState.value = isEnabled
    }

    /** Enables or disables sending the push opt-in on place order.*/
    fun sendPushOptInOnPlaceOrderChanged(isEnabled: Boolean) {
        featureSettingsProvider.setSendPushOptInOnPlaceOrderEnabled(isEnabled)
        _sendPushOptInOnPlaceOrderState.value = isEnabled
    }

    fun stepUpsellNewTagChanged(isEnabled: Boolean) {
        // Same order as the other setters: store first, then publish locally.
        featureSettingsProvider.setStepUpsellNewTagEnabled(isEnabled)
        _stepUpsellNewTagState.value = isEnabled
    }

    fun waterfallUpsellNewTagChanged(isEnabled: Boolean) {
        featureSettingsProvider.setWaterfallUpsellNewTagEnabled(isEnabled)
        _waterfallUpsellNewTagState.value = isEnabled
    }

    fun reviewTileChanged(isEnabled: Boolean) {
        featureSettingsProvider.setReviewTileEnabled(isEnabled)
        _reviewTileState.value = isEnabled
    }

    fun saveAddressChanged(isEnabled: Boolean) {
        featureSettingsProvider.setSaveAddressEnabled(isEnabled)
        _saveAddressState.value = isEnabled
    }

    /**
     * Unlike the other setters, this name has no "Changed" suffix. It shares its name with the
     * signInTakeOver flow property and is distinguished from it by the Boolean parameter.
     */
    fun signInTakeOver(isEnabled: Boolean) {
        // Persisted before emitting, so collectors of signInTakeOver only see stored values.
        featureSettingsProvider.setSignInTakeOver(isEnabled)
        _signInTakeOverState.value = isEnabled
    }

    fun validateStoreOnlineChanged(isEnabled: Boolean) {
        featureSettingsProvider.setValidateStoreOnlineEnabled(isEnabled)
        _validateStoreOnlineState.value = isEnabled
    }

    fun stJudeTrackerTileChanged(isEnabled: Boolean) {
        featureSettingsProvider.setStJudeTrackerTileEnabled(isEnabled)
        _stJudeTrackerTileState.value = isEnabled
    }

    fun recaptchaValidationChanged(isEnabled: Boolean) {
        featureSettingsProvider.setRecaptchaValidationEnabled(isEnabled)
        _recaptchaValidationState.value = isEnabled
    }

    fun realTimeUpdateChanged(isEnabled: Boolean) {
        featureSettingsProvider.setRealTimeUpdateEnabled(isEnabled)
        _realTimeUpdateState.value = isEnabled
    }

    fun recenterButtonChanged(isEnabled: Boolean) {
        // Setting the same value again stores it again, but a StateFlow does not re-emit an equal
        // value, so collectors are not notified twice.
        featureSettingsProvider.setRecenterButtonEnabled(isEnabled)
        _recenterButtonState.value = isEnabled
    }
}
