package com.bralenor.dommain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.data.AnalyticsProvider
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.dommain.infrastructure.di.MainDI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import kotlin.coroutines.CoroutineContext

// Debug drawer state: feature-flag toggles backed by the feature settings, each exposed as a
// state flow, plus an action that clears all session data and optionally reloads Koin.
class DebugDrawerViewModel(
  private val featureSettingsProvider: FeatureSettingsProvider,
  private val environmentSettingsPreferenceProvider: EnvironmentSettingsPreferenceProvider,
  private val clearSessionUseCase: ClearSessionUseCase,
  private val analyticsProvider: AnalyticsProvider,
  private val popThroughRuleSettingsProvider: PopThroughRuleSettingsProvider,
  private val environmentPreferenceDataStoreProvider: EnvironmentPreferenceDataStoreProvider,
  private val dynamicEnvironmentPreferenceProvider: DynamicEnvironmentPreferenceProvider,
) : ViewModel(), CoroutineScope {

  /**
   * Every coroutine this class launches runs on the IO dispatcher. The scope is separate from
   * viewModelScope, so it is not cancelled when the view model is cleared.
   */
  override val coroutineContext: CoroutineContext = Dispatchers.IO

  companion object {
    /**
     * Wraps the receiver in a one-key JSON object whose key is the string itself and whose value
     * is that same string decoded as JSON. For the input "[1]" the result is the object with key
     * "[1]" and value [1]. The receiver is not escaped, so a quote inside it yields invalid JSON.
     */
    fun String.toJsonAsNamedObject() = """
    |{
    |"$this": ${CommonsJson.json.decodeFromStringToJsonOrNull(this)}
    |}
    """.trimMargin()
  }

  /**
   * Each flag state is read once, when the view model is built. Changes made to the feature
   * settings elsewhere do not reach these flows. Only the setters below update them.
   */
  private var _cot3OfferFlagState = MutableStateFlow(featureSettingsProvider.isCOT3OfferFeatureEnabled())
  val cot3OfferFlagState: StateFlow<Boolean?> = _cot3OfferFlagState.asStateFlow()
  private var _autoTrackerOrderPageState = MutableStateFlow(featureSettingsProvider.isAutoTrackerOrderPageEnabled())
  val autoTrackerOrderPageState: StateFlow<Boolean?> = _autoTrackerOrderPageState.asStateFlow()
  private val _cvvPreCheckState = MutableStateFlow(featureSettingsProvider.isCvvPreCheckEnabled())
  /**
   * Unlike most flags, this one exposes the mutable flow itself, so a collector can also assign to
   * it and bypass the feature settings.
   */
  val cvvPreCheckState = _cvvPreCheckState
  private val _cashAppState = MutableStateFlow(featureSettingsProvider.isCashAppEnabled())
  val cashAppState: StateFlow<Boolean?> = _cashAppState.asStateFlow()
  private val _dealFulfillmentState = MutableStateFlow(featureSettingsProvider.isDealFulfillmentEnabled())
  val dealFulfillmentState: StateFlow<Boolean?> = _dealFulfillmentState.asStateFlow()
  private var _dealsPageRevampState = MutableStateFlow(featureSettingsProvider.isDealsPageRevampEnabled())
  val dealsPageRevampState: StateFlow<Boolean?> = _dealsPageRevampState.asStateFlow()
  private var _carsideDeliveryViewV2State = MutableStateFlow(featureSettingsProvider.isCarsideDeliveryViewV2Enabled())
  val carsideDeliveryViewV2State: StateFlow<Boolean?> = _carsideDeliveryViewV2State.asStateFlow()
  private val _availableRewardsAndDealsCounterState =
    MutableStateFlow(featureSettingsProvider.isAvailableRewardsAndDealsCounterEnabled())
  val availableRewardsAndDealsCounterState: StateFlow<Boolean?> =
    _availableRewardsAndDealsCounterState.asStateFlow()
  private val _bounceBackOfferState =
    MutableStateFlow(featureSettingsProvider.isBounceBackOfferEnabled())
  val bounceBackOfferState: StateFlow<Boolean?> =
    _bounceBackOfferState.asStateFlow()
  private var _deliveryInsuranceGuarantee =
    MutableStateFlow(featureSettingsProvider.isDeliveryInsuranceGuaranteeEnabled())
  val deliveryInsuranceGuarantee: StateFlow<Boolean?> = _deliveryInsuranceGuarantee.asStateFlow()
  private var _carProgressBarState = MutableStateFlow(featureSettingsProvider.isCarProgressBarEnabled())
  val carProgressBarState: StateFlow<Boolean?> = _carProgressBarState.asStateFlow()
  /**
   * Some flags, such as this one, keep a private state with no public flow. Their setter still
   * persists the value, but nothing outside the class can observe the change.
   */
  private var _estimatedWaitMinutesState = MutableStateFlow(featureSettingsProvider.isEstimatedWaitMinutesEnabled())
  private var _cartAwareEstimatedState = MutableStateFlow(featureSettingsProvider.isCartAwareEstimatedEnabled())
  val cartAwareEstimatedState: StateFlow<Boolean?> = _cartAwareEstimatedState.asStateFlow()
  private var _checkoutWithStepsState = MutableStateFlow(featureSettingsProvider.isCheckoutWithStepsEnabled())
  val checkoutStepsState: StateFlow<Boolean?> = _checkoutWithStepsState.asStateFlow()
  private var _dipCupPscUpsellState = MutableStateFlow(featureSettingsProvider.isDipCupPscUpsellEnabled())
  private var _lavaCakeUpsellState = MutableStateFlow(featureSettingsProvider.isLavaCakeUpsellEnabled())
  private val _digOnTrackerState = MutableStateFlow(featureSettingsProvider.isDigOnTrackerEnabled())
  private var _dealsCompletionNavigateToCartState =
    MutableStateFlow(featureSettingsProvider.isDealsCompletionNavigateToCartEnabled())
  val dealsCompletionNavigateToCartState: StateFlow<Boolean?> =
    _dealsCompletionNavigateToCartState.asStateFlow()
  private val _bdeCrustsSizeValidationState = MutableStateFlow(featureSettingsProvider.isBdeCrustsSizeValidationEnabled())
  /**
   * This flow is exposed without asStateFlow. A caller can cast it back to a MutableStateFlow and
   * write to it.
   */
  val bdeCrustsSizeValidationState: StateFlow<Boolean?> = _bdeCrustsSizeValidationState
  private val _cartCheckoutSavingsEnhancementsState =
    MutableStateFlow(featureSettingsProvider.isCartCheckoutSavingsEnhancementsEnabled())
  val cartCheckoutSavingsEnhancementsState: StateFlow<Boolean?> =
    _cartCheckoutSavingsEnhancementsState.asStateFlow()
  private val _cartNavBarState = MutableStateFlow(featureSettingsProvider.isCartNavBarEnabled())
  /**
   * This flow is likewise exposed without asStateFlow.
   */
  val cartNavBarState: StateFlow<Boolean?> = _cartNavBarState
  private val _addMoreItemsToDealState =
    MutableStateFlow(featureSettingsProvider.isAddMoreItemsToYourDealEnabled())
  val addMoreItemsToDealState: StateFlow<Boolean?> =
    _addMoreItemsToDealState.asStateFlow()
  private val _backendPaymentMethodsForFutureOrderState =
    MutableStateFlow(featureSettingsProvider.isBackendPaymentMethodsForFutureOrderEnabled())
  val backendPaymentMethodsForFutureOrderState: StateFlow<Boolean?> =
    _backendPaymentMethodsForFutureOrderState.asStateFlow()
  private val _futureOrderChargeMessageState = MutableStateFlow(featureSettingsProvider.isFutureOrderChargeMessageEnabled())
  private val _eaPacksTileState =
    MutableStateFlow(featureSettingsProvider.isEaPacksTileEnabled())
  private val _earlyAccessGuestPageEnabledState = MutableStateFlow(featureSettingsProvider.isEarlyAccessGuestPageEnabled())
  private val _earlyAccessProductBuilderEnabledState =
    MutableStateFlow(featureSettingsProvider.isEarlyAccessProductBuilderEnabled())
  private val _caAllergenDisclosureState =
    MutableStateFlow(featureSettingsProvider.isCaAllergenLinkEnabled())
  val caAllergenDisclosureState: StateFlow<Boolean?> =
    _caAllergenDisclosureState.asStateFlow()
  private val _enablePreSelectedPaymentState =
    MutableStateFlow(featureSettingsProvider.isPreSelectedPaymentEnabled())
  private val _dominoBuilderState = MutableStateFlow(featureSettingsProvider.isDominoBuilderEnabled())
  private val _caALSACDisclosureState =
    MutableStateFlow(featureSettingsProvider.isCaALSACDisclosureEnabled())
  val caALSACDisclosureState: StateFlow<Boolean?> =
    _caALSACDisclosureState.asStateFlow()
  private val _caloriesCounterState=
    MutableStateFlow(featureSettingsProvider.isCaloriesCounterEnabled())
  val caloriesCounterState: StateFlow<Boolean?> =
    _caloriesCounterState.asStateFlow()
  private val _changeEmailAddressState =
    MutableStateFlow(featureSettingsProvider.isChangeEmailAddressEnabled())
  val changeEmailAddressState: StateFlow<Boolean?> =
    _changeEmailAddressState.asStateFlow()

  /**
   * Every setter follows the same order: it persists the value first, then updates the flow. A
   * collector therefore only sees values that have already been handed to the feature settings.
   */
  fun autoTrackerOrderPageChanged(enabled: Boolean) {
    featureSettingsProvider.setAutoTrackerOrderPageEnabled(enabled)
    _autoTrackerOrderPageState.value = enabled
  }

  fun cvvPreCheckChanged(enabled: Boolean) {
    featureSettingsProvider.setCvvPreCheckEnabled(enabled)
    _cvvPreCheckState.value = enabled
  }

  fun cashAppChanged(enabled: Boolean) {
    featureSettingsProvider.setCashAppEnabled(enabled)
    _cashAppState.value = enabled
  }

  fun digOnTrackerChanged(enabled: Boolean) {
    featureSettingsProvider.setDigOnTrackerEnabled(enabled)
    _digOnTrackerState.value = enabled
  }

  fun cot3OfferSettingChanged(enabled: Boolean) {
    featureSettingsProvider.setCot3OfferFeatureEnabled(enabled)
    _cot3OfferFlagState.value = enabled
  }

  fun dealFulfillmentChanged(enabled: Boolean) {
    featureSettingsProvider.setDealFulfillmentEnabled(enabled)
    _dealFulfillmentState.value = enabled
  }

  fun carsideDeliveryViewV2Changed(enabled: Boolean) {
    featureSettingsProvider.setCarsideDeliveryViewV2Enabled(enabled)
    _carsideDeliveryViewV2State.value = enabled
  }

  fun dealsPageRevampChanged(enabled: Boolean) {
    featureSettingsProvider.setDealsPageRevampEnabled(enabled)
    _dealsPageRevampState.value = enabled
  }

  fun availableRewardsAndDealsCounterChanged(enabled: Boolean) {
    featureSettingsProvider.setAvailableRewardsAndDealsCounterEnabled(enabled)
    _availableRewardsAndDealsCounterState.value = enabled
  }

  fun bounceBackOfferChanged(enabled: Boolean) {
    featureSettingsProvider.setBounceBackOfferEnabled(enabled)
    _bounceBackOfferState.value = enabled
  }

  /**
   * Unlike the others, this setter is not suffixed with Changed. It updates the
   * deliveryInsuranceGuarantee flow.
   */
  fun deliveryInsuranceGuarantee(enabled: Boolean) {
    featureSettingsProvider.setDeliveryInsuranceGuaranteeEnabled(enabled)
    _deliveryInsuranceGuarantee.value = enabled
  }

  fun carProgressBarChanged(enabled: Boolean) {
    featureSettingsProvider.setCarProgressBarEnabled(enabled)
    _carProgressBarState.value = enabled
  }

  fun estimatedWaitMinutesChanged(enabled: Boolean) {
    featureSettingsProvider.setEstimatedWaitMinutesEnabled(enabled)
    _estimatedWaitMinutesState.value = enabled
  }

  fun cartAwareEstimatedChanged(enabled: Boolean) {
    featureSettingsProvider.setCartAwareEstimatedEnabled(enabled)
    _cartAwareEstimatedState.value = enabled
  }

  fun checkoutWithStepsChanged(enabled: Boolean) {
    featureSettingsProvider.setCheckoutWithStepsEnabled(enabled)
    _checkoutWithStepsState.value = enabled
  }

  fun dipCupPscUpsellChanged(enabled: Boolean) {
    featureSettingsProvider.setDipCupPscUpsellEnabled(enabled)
    _dipCupPscUpsellState.value = enabled
  }

  fun changeLavaCakeUpsellState(enabled: Boolean) {
    featureSettingsProvider.setLavaCakeUpsellEnabled(enabled)
    _lavaCakeUpsellState.value = enabled
  }

  fun bdeCrustsSizeValidationChanged(enabled: Boolean) {
    featureSettingsProvider.setBdeCrustsSizeValidationEnabled(enabled)
    _bdeCrustsSizeValidationState.value = enabled
  }

  fun cartCheckoutSavingsEnhancementsChanged(enabled: Boolean) {
    featureSettingsProvider.setCartCheckoutSavingsEnhancementsEnabled(enabled)
    _cartCheckoutSavingsEnhancementsState.value = enabled
  }

  fun cartNavBarChanged(enabled: Boolean) {
    featureSettingsProvider.setCartNavBarEnabled(enabled)
    _cartNavBarState.value = enabled
  }

  fun eaPacksTileChanged(enabled: Boolean) {
    featureSettingsProvider.setEaPacksTileEnabled(enabled)
    _eaPacksTileState.value = enabled
  }

  fun changeDealsCompletionNavigateToCartState(enabled: Boolean) {
    featureSettingsProvider.setDealsCompletionNavigateToCartEnabled(enabled)
    _dealsCompletionNavigateToCartState.value = enabled
  }

  fun addMoreItemsToDealChanged(enabled: Boolean) {
    featureSettingsProvider.setAddMoreItemsToYourDealEnabled(enabled)
    _addMoreItemsToDealState.value = enabled
  }

  fun backendPaymentMethodsForFutureOrderChanged(enabled: Boolean) {
    featureSettingsProvider.setBackendPaymentMethodsForFutureOrderEnabled(enabled)
    _backendPaymentMethodsForFutureOrderState.value = enabled
  }

  fun futureOrderChargeMessageChanged(enabled: Boolean) {
    featureSettingsProvider.setFutureOrderChargeMessageEnabled(enabled)
    _futureOrderChargeMessageState.value = enabled
  }

  fun earlyAccessGuestPageEnabledChanged(enabled: Boolean) {
    featureSettingsProvider.setEarlyAccessGuestPageEnabled(enabled)
    _earlyAccessGuestPageEnabledState.value = enabled
  }

  fun earlyAccessProductBuilderEnabledChanged(enabled: Boolean) {
    featureSettingsProvider.setEarlyAccessProductBuilderEnabled(enabled)
    _earlyAccessProductBuilderEnabledState.value = enabled
  }

  /**
   * The setter name uses AllergenLink, but the state it updates is caAllergenDisclosureState.
   */
  fun caAllergenLinkChanged(enabled: Boolean) {
    featureSettingsProvider.setCaAllergenLinkEnabled(enabled)
    _caAllergenDisclosureState.value = enabled
  }

  fun enablePreSelectedPaymentChanged(enabled: Boolean) {
    featureSettingsProvider.setPreSelectedPaymentEnabled(enabled)
    _enablePreSelectedPaymentState.value = enabled
  }

  fun dominoBuilderChanged(enabled: Boolean) {
    featureSettingsProvider.setDominoBuilderEnabled(enabled)
    _dominoBuilderState.value = enabled
  }

  fun caALSACDisclosureChanged(enabled: Boolean) {
    featureSettingsProvider.setCaALSACDisclosureEnabled(enabled)
    _caALSACDisclosureState.value = enabled
  }

  fun caloriesCounterChanged(enabled: Boolean) {
    featureSettingsProvider.setCaloriesCounterEnabled(enabled)
    _caloriesCounterState.value = enabled
  }

  fun changeEmailAddressChanged(enabled: Boolean) {
    featureSettingsProvider.setChangeEmailAddressEnabled(enabled)
    _changeEmailAddressState.value = enabled
  }

  /**
   * With reloadKoinModules false, objects already resolved from Koin keep whatever state they
   * hold.
   */
  fun deleteAllData(reloadKoinModules: Boolean = true, onFinish: () -> Unit = {}) {
    // Runs on Dispatchers.IO, so onFinish is invoked off the main thread; callers that touch UI
    // must switch threads themselves.
    launch(coroutineContext) {
      // Steps run one after another in this coroutine: session data is cleared first, then
      // analytics state, then the instance sign-out hook, so each later step sees the earlier ones
      // already done.
      clearSessionUseCase.clearAll()
      analyticsProvider.clear()
      InstanceConfig.onSignOut()
      // Unloading and then loading the same module discards the instances Koin already created
      // from it, so later lookups build fresh objects instead of reusing ones that held the
      // cleared session.
      if (reloadKoinModules) {
        // The unload must come before the load; loading first would leave the existing definitions
        // in place.
        unloadKoinModules(MainDI.getModule())
        loadKoinModules(MainDI.getModule())
      }
      // Called only after every clearing step has returned; if one of them throws, the coroutine
      // stops and onFinish is never called.
      onFinish()
    }
  }
}
