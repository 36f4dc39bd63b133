/*
 * Drives the loyalty screen: UI events enter through dispatch, which sends each one to a method
 * that either writes a state flow at once or launches a coroutine that calls a use case and
 * publishes the result. Each section (view, points, rewards, deals, Q&A, counters, cart, deeplink)
 * pairs an internal MutableStateFlow with a read-only StateFlow for the UI. The notification and
 * action flows hold one-shot values that the UI resets with the Clear events. Work runs in two
 * scopes: the class's own CoroutineScope, a SupervisorJob on Dispatchers.IO that onCleared
 * cancels, and viewModelScope for a few tasks. A deeplinked deal carries state across calls:
 * setDeeplinkState stores its code, fetchUserProfiledInfo marks that sign-in was opened, and
 * handleOpenedDeeplinkSignIn drops it if the user is still not profiled.
 */
package com.bralenor.loyalty.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.manager.MdrWalletManager
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyPointsUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag.AvailableRewardsAndDealsCounterReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.usecase.BandJumperInitialUseCase
import com.bralenor.loyalty.domain.usecase.GenerateHandoffCodeUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyDealsUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyNextStepUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyQuestionsAndAnswersUseCase
import com.bralenor.loyalty.domain.usecase.GetLoyaltyRewardsUseCase
import com.bralenor.loyalty.domain.usecase.LoyaltyRewardsValidationUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.EarlyAccessGuestPageReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.GuestBannerReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.LoyaltyRewardsNewTagReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyDealsAndRewardsGuestPageReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksDefaultCardReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksEnabledReleaseFlagUseCase
import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.states.CartState
import com.bralenor.loyalty.presentation.states.DeeplinkState
import com.bralenor.loyalty.presentation.states.LoyaltyActionState
import com.bralenor.loyalty.presentation.states.LoyaltyAvailabilityCountersState
import com.bralenor.loyalty.presentation.states.LoyaltyCMSImageState
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyPointsState
import com.bralenor.loyalty.presentation.states.LoyaltyQuestionsAndAnswersState
import com.bralenor.loyalty.presentation.states.LoyaltyRewardsState
import com.bralenor.loyalty.presentation.states.LoyaltyViewState
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyPointsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyQuestionsAndAnswersUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.LoyaltyRewardsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.mappers.deals.LoyaltyDealsUiModelMapper
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope, so launch(coroutineContext) inside a method starts a child
 * of the SupervisorJob, and one failing coroutine does not cancel its siblings. Passing another
 * coroutineContext replaces both the job and the IO dispatcher.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class LoyaltyViewModel(
    internal val getLoyaltyDealsUseCase: GetLoyaltyDealsUseCase,
    internal val getLoyaltyRewardsUseCase: GetLoyaltyRewardsUseCase,
    internal val getLoyaltyPointsUseCase: GetLoyaltyPointsUseCase,
    internal val getLoyaltyQuestionsAndAnswersUseCase: GetLoyaltyQuestionsAndAnswersUseCase,
    internal val getLoyaltyAvailabilityCountersUseCase: GetLoyaltyAvailabilityCountersUseCase,
    internal val generateHandoffCodeUseCase: GenerateHandoffCodeUseCase,
    internal val loyaltyDealsUiMapper: LoyaltyDealsUiModelMapper,
    internal val loyaltyPointsUiMapper: LoyaltyPointsUiModelMapper,
    internal val loyaltyRewardsUiMapper: LoyaltyRewardsUiModelMapper,
    internal val loyaltyQuestionsAndAnswersUiMapper: LoyaltyQuestionsAndAnswersUiModelMapper,
    internal val cartInteractor: CartInteractor,
    internal val verifyUserIsProfiledUseCase: VerifyUserIsProfiledUseCase,
    internal val dealValidationsUseCase: DealValidationsUseCase,
    internal val addDealToCartUseCase: AddDealToCartUseCase,
    internal val userLocationUseCase: UserLocationUseCase,
    internal val analyticsInteractor: AnalyticsInteractor,
    internal val mdrWalletManager: MdrWalletManager,
    internal val getLoyaltyNextStepUseCase: GetLoyaltyNextStepUseCase,
    internal val bandJumperInitialUseCase: BandJumperInitialUseCase,
    internal val removeConflictingDealsFromCartUseCase: RemoveConflictingDealsFromCartUseCase,
    internal val loyaltyRewardsValidationUseCase: LoyaltyRewardsValidationUseCase,
    internal val availableRewardsAndDealsCounterReleaseFlagUseCase:
    AvailableRewardsAndDealsCounterReleaseFlagUseCase,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO,
    internal val myDealsAndRewardsGuestPageReleaseFlagUseCase: MyDealsAndRewardsGuestPageReleaseFlagUseCase,
    internal val myPerksEnabledReleaseFlagUseCase: MyPerksEnabledReleaseFlagUseCase,
    internal val guestBannerReleaseFlagUseCase: GuestBannerReleaseFlagUseCase,
    internal val earlyAccessGuestPageReleaseFlagUseCase:EarlyAccessGuestPageReleaseFlagUseCase,
    internal val cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    internal val cmsMarketImageUseCase: CMSMarketImageUseCase,
    internal val myPerksDefaultCardReleaseFlagUseCase: MyPerksDefaultCardReleaseFlagUseCase,
    internal val loyaltyRewardsNewTagReleaseFlagUseCase: LoyaltyRewardsNewTagReleaseFlagUseCase
) : ViewModel(),
    CoroutineScope,
    LoyaltyContract {
    internal val _cartState = MutableStateFlow<CartState>(CartState.Initial)
    // Loading while fetchUserProfiledInfo verifies the user, then Success carrying whether the
    // user is profiled. handleOpenedDeeplinkSignIn reads that flag only from Success.
    internal val _loyaltyViewState = MutableStateFlow<LoyaltyViewState>(LoyaltyViewState.Initial)
    internal val _loyaltyPointsState =
        MutableStateFlow<LoyaltyPointsState>(LoyaltyPointsState.Initial)
    internal val _loyaltyQuestionsAndAnswersState =
        MutableStateFlow<LoyaltyQuestionsAndAnswersState>(LoyaltyQuestionsAndAnswersState.Initial)
    internal val _loyaltyRewardsState =
        MutableStateFlow<LoyaltyRewardsState>(LoyaltyRewardsState.Initial)
    internal val _loyaltyDealsState = MutableStateFlow<LoyaltyDealsState>(LoyaltyDealsState.Initial)
    internal val _loyaltyAvailabilityCountersState =
        MutableStateFlow<LoyaltyAvailabilityCountersState>(LoyaltyAvailabilityCountersState.Initial)
    // Null means nothing to show. A value is a one-shot toast or dialog that the UI clears with
    // ClearNotificationState.
    internal val _notificationState =
        MutableStateFlow<LoyaltyNotificationState?>(null)
    val notificationState = _notificationState.asStateFlow()

    // Null means no pending navigation. A navigation target stays here until ClearActionState
    // resets it to null.
    internal val _actionState = MutableStateFlow<LoyaltyActionState?>(null)
    val actionState = _actionState.asStateFlow()

    // Code of the deal whose validation is in progress. It is set before validation starts and
    // cleared when validation fails.
    internal val _itemSelectedCode = MutableStateFlow<String?>(null)
    // Initial when no deeplinked deal is pending. Success holds its code and whether sign-in was
    // already opened for it.
    internal val _deeplinkState = MutableStateFlow<DeeplinkState>(DeeplinkState.Initial)
    override val deeplinkState: StateFlow<DeeplinkState> = _deeplinkState.asStateFlow()

    internal val _myDealsAndRewardsGuestPageEnabled = MutableStateFlow(false)
    val myDealsAndRewardsGuestPageEnabled = _myDealsAndRewardsGuestPageEnabled.asStateFlow()

    internal val _cartNavBarFlagEnabledState = MutableStateFlow(false)
    val cartNavBarFlagEnabledState = _cartNavBarFlagEnabledState.asStateFlow()

    internal val _newFontsEnabled = MutableStateFlow(false)
    val newFontsEnabled = _newFontsEnabled.asStateFlow()

    internal val _waterfallUpsellState = MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hide)
    val waterfallUpsellState = _waterfallUpsellState.asStateFlow()

    // Resolved once when the ViewModel is built, and used for every error that has no more
    // specific message.
    internal val genericErrorMessage = stringFromCMS(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN)

    // Kept so that refreshTokenAndContent can drop a refresh while the previous one is still
    // active.
    internal var fetchLoyaltyJob: Job? = null

    // Only one cart-quantity collector runs at a time, because fetchCartQuantity cancels this job
    // before replacing it.
    private var cartQuantityJob: Job? = null

    internal val _myPerksEnabled = MutableStateFlow(false)
    val myPerksEnabled = _myPerksEnabled.asStateFlow()

    internal val _guestBannerEnabled = MutableStateFlow(false)
    val guestBannerEnabled = _guestBannerEnabled.asStateFlow()

    internal val _earlyAccessGuestPageEnabled = MutableStateFlow(false)
    val earlyAccessGuestPageEnabled = _earlyAccessGuestPageEnabled.asStateFlow()

    internal val _defaultPerkEnabled = MutableStateFlow(false)
    val defaultPerkEnabled = _defaultPerkEnabled.asStateFlow()

    // The last deal the user tapped. TryAgainOnDealClicked and removeDealFromCartBody use it to
    // act on that deal again after an error.
    internal var currentSelectedDealInfo: SelectedDealInfo? = null

    // Read as the fallback deal code of the conflict dialog and by isBandJumperInitialEnabled. It
    // is separate from the dealCode arguments that several methods take.
    var dealCode: String? = null

    internal val _rewardLogoImageState = MutableStateFlow(LoyaltyCMSImageState())
    val rewardLogoImageState = _rewardLogoImageState.asStateFlow()

    internal val _loyaltyRewardsNewTagEnabled = MutableStateFlow(false)

    val loyaltyRewardsNewTagEnabled = _loyaltyRewardsNewTagEnabled.asStateFlow()

    override val cartState = _cartState.asStateFlow()
    override val loyaltyViewState = _loyaltyViewState.asStateFlow()
    override val loyaltyPointsState = _loyaltyPointsState.asStateFlow()
    override val loyaltyQuestionsAndAnswersState = _loyaltyQuestionsAndAnswersState.asStateFlow()

    override val loyaltyRewardsState = _loyaltyRewardsState.asStateFlow()
    override val loyaltyDealsState = _loyaltyDealsState.asStateFlow()
    override val loyaltyAvailabilityCountersState = _loyaltyAvailabilityCountersState.asStateFlow()
    override val itemSelectedCode = _itemSelectedCode.asStateFlow()

    // This block must stay below the field declarations, because Kotlin runs initializers in order
    // and these calls write to those flows. The outer coroutine only starts each check. Every call
    // except loadRewardLogoImage launches its own child coroutine, so the checks finish in any
    // order and each flag reads false until its own check completes.
    init {
        launch(coroutineContext) {
            observeLoyaltyAvailabilityCounters()
            checkMyDealsAndRewardsGuestPageFeatureFlag()
            checkCartNavBarFeatureFlag()
            loadRewardLogoImage()
            checkMyPerksEnabledFeatureFlag()
            checkGuestBannerEnabledFeatureFlag()
            checkEarlyAccessGuestPageEnabledFeatureFlag()
            checkDefaultPerkEnabled()
            checkLoyaltyRewardsNewTagEnabled()
        }
    }

    // Cancels every coroutine started with launch(coroutineContext), including the counters
    // collector. Coroutines on viewModelScope are cancelled by the ViewModel itself. If the
    // injected context holds no Job, this cancel does nothing.
    override fun onCleared() {
        coroutineContext.cancel()
        super.onCleared()
    }

    // No branch suspends. State writes and analytics calls run on the caller's thread, and
    // use-case work is launched, so dispatch returns before any fetch finishes.
    override fun dispatch(event: LoyaltyEvent) {
        when (event) {
            is LoyaltyEvent.BandJumperInitialClicked -> bandJumperInitialClicked(event.dealCode)
            is LoyaltyEvent.FetchUserProfiledInfo -> fetchUserProfiledInfo()
            LoyaltyEvent.RefreshContent -> refreshTokenAndContent()
            LoyaltyEvent.FetchCart -> fetchCartQuantity()
            LoyaltyEvent.GetLoyaltyDeals -> getLoyaltyDeals()
            LoyaltyEvent.GetLoyaltyPoints -> getLoyaltyPoints()
            LoyaltyEvent.GetLoyaltyQuestionsAndAnswers -> getLoyaltyQuestionsAndAnswers()
            LoyaltyEvent.GetLoyaltyRewards -> getLoyaltyRewards()
            // Here the launch happens inside dispatch itself, not inside a wrapper method like the
            // other loaders use.
            LoyaltyEvent.GetLoyaltyAvailabilityCounters -> launch(coroutineContext) { getAvailabilityCounters() }
            LoyaltyEvent.OnBrowseMenuClicked -> onBrowseMenuClicked()
            LoyaltyEvent.ClearActionState -> clearActionState()

            is LoyaltyEvent.OnBottomSheetInteraction ->
                onBottomSheetInteraction(
                    event.bottomSheetName,
                    event.isBottomSheetVisible
                )

            is LoyaltyEvent.OnLoyaltyDealClicked -> {
                // Stored before validating, so that TryAgainOnDealClicked can replay the same deal
                // and removeDealFromCartBody knows which deal to validate again.
                currentSelectedDealInfo = event.selectedDealInfo
                executeLoyaltyDealValidations(event.selectedDealInfo)
            }

            is LoyaltyEvent.ClearNotificationState -> clearNotificationState()

            is LoyaltyEvent.OnLoyaltyDealLimitReached -> _notificationState.update {
                LoyaltyNotificationState.ShowDealLimitReachedToast
            }

            is LoyaltyEvent.TryAgainOnDealClicked -> {
                // Does nothing if no deal has been tapped yet. Otherwise it re-enters dispatch
                // exactly as the original tap did.
                currentSelectedDealInfo?.let {
                    dispatch(LoyaltyEvent.OnLoyaltyDealClicked(it))
                }
            }

            is LoyaltyEvent.RemoveDealFromCart -> removeDealFromCart()

            is LoyaltyEvent.TrackDealButtonClicked -> trackDealButtonClicked(event.label)

            is LoyaltyEvent.TrackOnCartButtonClicked -> trackOnCartButtonClicked(event.label)

            is LoyaltyEvent.ValidateLoyaltyDeeplinkDeal -> {
                // A new fetch goes through RefreshContent instead of validating now.
                if (event.isNewFetch) {
                    dispatch(LoyaltyEvent.RefreshContent)
                } else {
                    // When no deeplink code is stored, dispatch returns here and no section is set
                    // to Loading.
                    val deepLinkDealCode =
                        (deeplinkState.value as? DeeplinkState.Success)?.deeplinkDealCode
                            ?: return
                    // Sections show Loading while the deeplinked deal is validated.
                    setLoyaltyOnLoading()
                    executeLoyaltyDeeplinkDealValidations(deepLinkDealCode)
                }
            }

            is LoyaltyEvent.SetDeeplinkState -> setDeeplinkState(event.deepLinkDealCode)

            is LoyaltyEvent.ClearDeeplinkState -> clearDeeplinkState()

            is LoyaltyEvent.HandleOpenedDeeplinkSignIn -> handleOpenedDeeplinkSignIn()

            is LoyaltyEvent.OnAddressBarClicked -> trackAddressBarClicked()

            is LoyaltyEvent.GenerateHandoffCode -> generateHandoffCode(event.perk)

            LoyaltyEvent.ShowWaterfall -> _waterfallUpsellState.value = ViewWaterfallUpsellState.Show
            LoyaltyEvent.HideWaterfall -> _waterfallUpsellState.value = ViewWaterfallUpsellState.Hide

        }
    }

    // Reads the counters release flag once, and when the flag is off no collection starts. When it
    // is on, collectLatest cancels the handling of an earlier emission as soon as a newer one
    // arrives. Each emission gets a fresh AvailabilityCountersResultHandler bound to this
    // ViewModel. The collector lives until onCleared cancels the scope.
    internal fun observeLoyaltyAvailabilityCounters() {
        launch(coroutineContext) {
            val isEnabled = availableRewardsAndDealsCounterReleaseFlagUseCase
                .isReleaseFlagEnabled()
            if (isEnabled) {
                getLoyaltyAvailabilityCountersUseCase.getLoyaltyAvailabilityCountersState()
                    .collectLatest { counters ->
                        AvailabilityCountersResultHandler(this@LoyaltyViewModel).handle(counters)
                    }
            }
        }
    }

    // Each flag check follows the same pattern: it reads its release flag once on the IO scope and
    // publishes the result. The flow stays false until that read returns, and init is the only
    // caller here, so the flag is not read again.
    internal fun checkMyDealsAndRewardsGuestPageFeatureFlag() {
        launch(coroutineContext) {
            _myDealsAndRewardsGuestPageEnabled.value = myDealsAndRewardsGuestPageReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    internal fun checkMyPerksEnabledFeatureFlag() {
        launch(coroutineContext) {
            _myPerksEnabled.value = myPerksEnabledReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    internal fun checkGuestBannerEnabledFeatureFlag() {
        launch(coroutineContext) {
            _guestBannerEnabled.value = guestBannerReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    internal fun checkEarlyAccessGuestPageEnabledFeatureFlag() {
        launch(coroutineContext) {
            _earlyAccessGuestPageEnabled.value =
                earlyAccessGuestPageReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    internal fun checkCartNavBarFeatureFlag() {
        launch(coroutineContext) {
            _cartNavBarFlagEnabledState.value = cartNavBarFlagUseCase.isFeatureFlagEnabled()
        }
    }

    // Runs synchronously inside the init coroutine rather than launching its own. The copy changes
    // only imagePath and keeps the rest of LoyaltyCMSImageState.
    internal fun loadRewardLogoImage() {
        _rewardLogoImageState.update {
            it.copy(
                imagePath = cmsMarketImageUseCase.rewardLogoBlue()
            )
        }
    }

    internal fun checkDefaultPerkEnabled() {
        launch(coroutineContext) {
            _defaultPerkEnabled.value = myPerksDefaultCardReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    internal fun checkLoyaltyRewardsNewTagEnabled() {
        launch(coroutineContext) {
            _loyaltyRewardsNewTagEnabled.value =
                loyaltyRewardsNewTagReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    internal fun clearDeeplinkState() {
        _deeplinkState.value = DeeplinkState.Initial
    }

    // Clears the deeplink only when all three conditions hold: sign-in was opened for it, the view
    // state is Success, and that Success says the user is not profiled. While the view state is
    // Initial or Loading, isUserProfiled is null and nothing changes. Example: a deeplink Success
    // with openedDeeplinkSignIn true plus LoyaltyViewState.Success(false) is cleared, but the same
    // deeplink with Success(true) is kept.
    internal fun handleOpenedDeeplinkSignIn() {
        val deeplinkState = _deeplinkState.value as? DeeplinkState.Success
        val didOpenDeeplinkSignIn = deeplinkState?.openedDeeplinkSignIn
        val isUserProfiled =
            (_loyaltyViewState.value as? LoyaltyViewState.Success)?.isUserProfiled

        if (didOpenDeeplinkSignIn == true && isUserProfiled != null && !isUserProfiled) {
            clearDeeplinkState()
        }
    }

    internal fun addDealToCart(dealCode: String) {
        launch(coroutineContext) {
            AddDealToCartLambda(this@LoyaltyViewModel, dealCode)()
        }
    }

    // Runs on viewModelScope rather than on the IO scope.
    internal fun bandJumperInitialClicked(dealCode: String) {
        viewModelScope.launch {
            bandJumperInitialUseCase.setBandJumperInitialEnabled(dealCode)
        }
    }

    internal fun clearActionState() {
        _actionState.value = null
    }

    internal fun clearNotificationState() {
        _notificationState.value = null
    }

    internal fun clearItemSelectedCode() {
        updateItemSelectedCode(null)
    }

    // The selected code is published before the coroutine starts, so the UI can mark the tapped
    // deal at once. handleLoyaltyDealValidationError clears it if validation fails.
    internal fun executeLoyaltyDealValidations(selectedDealInfo: SelectedDealInfo) {
        updateItemSelectedCode(selectedDealInfo.dealCode)
        launch(coroutineContext) {
            DealValidationsLambda(this@LoyaltyViewModel, selectedDealInfo)()
        }
    }

    // Unlike executeLoyaltyDealValidations, this leaves itemSelectedCode unchanged.
    internal fun executeLoyaltyDeeplinkDealValidations(dealCode: String) {
        launch(coroutineContext) {
            DeeplinkDealValidationsLambda(this@LoyaltyViewModel, dealCode)()
        }
    }

    internal fun fetchCartQuantity() {
        cartQuantityJob?.cancel()
        cartQuantityJob = launch(coroutineContext) {
            // Each FetchCart event replaces the previous collector on the cart quantity flow.
            // The collector writes the latest quantity as Success.
            cartInteractor.cartQuantityFlow.collectLatest { quantity ->
                updateCartQuantity(quantity)
            }
        }
    }

    // isFromDeeplink is sampled before the coroutine starts, so a deeplink stored while
    // verification runs does not change which branch is taken.
    internal fun fetchUserProfiledInfo() {
        val isFromDeeplink = _deeplinkState.value is DeeplinkState.Success
        _loyaltyViewState.value = LoyaltyViewState.Loading

        launch(coroutineContext) {
            verifyUserIsProfiledUseCase
                .execute()
                .also { result ->
                    when {
                        // Only a result for which successOrNull().isTrue() holds marks the user as
                        // profiled. Every other result falls through to the next branches.
                        result.successOrNull().isTrue() -> {
                            _loyaltyViewState.value = LoyaltyViewState.Success(true)
                        }

                        // For a deeplink, an unprofiled user is sent to sign-in and the deeplink
                        // is rewritten with openedDeeplinkSignIn set to true.
                        // handleOpenedDeeplinkSignIn checks that flag when the user comes back.
                        // The code is read again at this point, so if the deeplink was cleared in
                        // the meantime, nothing is rewritten.
                        isFromDeeplink -> {
                            _actionState.value = LoyaltyActionState.NavigateToSignIn
                            _loyaltyViewState.value = LoyaltyViewState.Success(false)
                            val deeplinkDealCode =
                                (_deeplinkState.value as? DeeplinkState.Success)?.deeplinkDealCode
                            deeplinkDealCode?.let {
                                _deeplinkState.value = DeeplinkState.Success(it, true)
                            }
                        }

                        else -> {
                            _loyaltyViewState.value = LoyaltyViewState.Success(false)
                        }
                    }
                }
        }
    }

    // Loading is set on the caller's thread before the IO coroutine starts, so the switch shows
    // immediately. The points and Q&A loaders below use the same order.
    internal fun getLoyaltyDeals() {
        _loyaltyDealsState.value = LoyaltyDealsState.Loading
        launch(coroutineContext) {
            fetchLoyaltyDeals()
        }
    }

    internal fun getLoyaltyPoints() {
        _loyaltyPointsState.value = LoyaltyPointsState.Loading
        launch(coroutineContext) {
            fetchLoyaltyPoints()
        }
    }

    internal fun getLoyaltyQuestionsAndAnswers() {
        _loyaltyQuestionsAndAnswersState.value = LoyaltyQuestionsAndAnswersState.Loading
        launch(coroutineContext) {
            fetchLoyaltyQuestionsAndAnswers()
        }
    }

    internal fun getLoyaltyRewards() {
        _loyaltyRewardsState.value = LoyaltyRewardsState.Loading
        launch(coroutineContext) {
            // The loader receives the launched coroutine as its scope, so anything it starts there
            // is a child of this coroutine.
            LoyaltyRewardsLoader(this@LoyaltyViewModel).loadRewards(this)
        }
    }

    // Runs on viewModelScope and first clears the selected deal. The error's extension code picks
    // the notification: deal.conflict shows a dialog whose title and actions come from the
    // extension data, loyalty.deals.user.unauthenticated shows the server text, and any other code
    // shows genericErrorMessage.
    internal fun handleLoyaltyDealValidationError(
        error: DOMHandlingError,
        deeplinkDealCode: String? = null
    ) {
        viewModelScope.launch {
            clearItemSelectedCode()
            val extensionLDtata = error.getExtensionsData()
            val notification = when (extensionLDtata.code) {
                "deal.conflict" -> {
                    // The dialog's deal code is deeplinkDealCode when given, otherwise the
                    // dealCode property, otherwise empty. Example: with deeplinkDealCode null and
                    // dealCode "A1" the dialog gets "A1", and with both null it gets "".
                    LoyaltyNotificationState.ShowDealConflictDialog(
                        title = extensionLDtata.title,
                        message = error.errorMessage().orEmpty(),
                        primaryAction = extensionLDtata.primary,
                        secondaryAction = extensionLDtata.secondary,
                        dealCode = deeplinkDealCode ?: dealCode.orEmpty()
                    )
                }

                "loyalty.deals.user.unauthenticated" -> {
                    LoyaltyNotificationState.ShowToast(
                        listOf(error.errorMessage().orEmpty())
                    )
                }

                else -> {
                    LoyaltyNotificationState.ShowToast(listOf(genericErrorMessage))
                }
            }
            _notificationState.value = notification
        }
    }

    // Verifies the user again after a deeplink validation. Only a profiled user triggers a content
    // refresh and a counters reload.
    internal fun onDeepLinkValidationFinished() {
        viewModelScope.launch {
            verifyUserIsProfiledUseCase.execute().also { result ->
                if (result.successOrNull().isTrue()) {
                    dispatch(LoyaltyEvent.RefreshContent)
                    dispatch(LoyaltyEvent.GetLoyaltyAvailabilityCounters)
                }
            }
        }
    }

    internal fun onBrowseMenuClicked() {
        _actionState.value = LoyaltyActionState.NavigateToMenu
    }

    // Ignores the call while the previous refresh job is active. The loaders launch on the IO
    // scope rather than inside this job, so the job stays active only for the REFRESH_TOKEN_DELAY
    // at the end of dispatchLoyaltyEvents. Example: RefreshContent at 0 ms and again at 300 ms
    // starts one refresh, and a third at 600 ms starts another.
    internal fun refreshTokenAndContent() {
        if (fetchLoyaltyJob?.isActive.isTrue()) return
        fetchLoyaltyJob = viewModelScope.launch {
            setLoyaltyOnLoading()
            dispatchLoyaltyEvents()
        }
    }

    // Starts the points, rewards and deals loads without waiting for them, then suspends for
    // REFRESH_TOKEN_DELAY, which keeps the calling job active for that long.
    internal suspend fun dispatchLoyaltyEvents() {
        dispatch(LoyaltyEvent.GetLoyaltyPoints)
        dispatch(LoyaltyEvent.GetLoyaltyRewards)
        dispatch(LoyaltyEvent.GetLoyaltyDeals)
        delay(REFRESH_TOKEN_DELAY)
    }

    internal fun removeDealFromCart() {
        launch(coroutineContext) {
            removeDealFromCartBody()
        }
    }

    // A null code leaves the state unchanged. A new code keeps the openedDeeplinkSignIn flag of
    // the current Success, or false when there is none, so replacing the code does not reset the
    // sign-in marker.
    internal fun setDeeplinkState(deeplinkDealCode: String?) {
        val didOpenDeeplinkSignIn =
            (_deeplinkState.value as? DeeplinkState.Success)?.openedDeeplinkSignIn ?: false
        if (deeplinkDealCode != null) {
            _deeplinkState.value = DeeplinkState.Success(
                deeplinkDealCode = deeplinkDealCode,
                openedDeeplinkSignIn = didOpenDeeplinkSignIn
            )
        }
    }

    internal fun handleToLoyaltyNextStep(dealCode: String, isFromDeepLink: Boolean = false) {
        launch(coroutineContext) {
            LoyaltyNextStepHandler(this@LoyaltyViewModel, dealCode, isFromDeepLink).handle()
        }
    }

    // Marks points, rewards and deals as Loading. Q&A and counters keep their current state.
    internal fun setLoyaltyOnLoading() {
        _loyaltyPointsState.value = LoyaltyPointsState.Loading
        _loyaltyRewardsState.value = LoyaltyRewardsState.Loading
        _loyaltyDealsState.value = LoyaltyDealsState.Loading
    }

    // The label from the event becomes the analytics element name under the BUTTON category.
    internal fun trackDealButtonClicked(label: String) {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = label
        )
    }

    internal fun trackOnCartButtonClicked(label: String) {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = label
        )
    }

    internal fun trackAddressBarClicked() {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = "Service Method Address Bar"
        )
    }

    // No dispatch branch reaches this method, so callers invoke it directly.
    internal fun trackMyPerksGameOpenClicked() {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = "Open_Game"
        )
    }

    internal fun onBottomSheetInteraction(bottomSheetName: String, isBottomSheetVisible: Boolean) {
        analyticsInteractor.processBottomSheet(bottomSheetName, isBottomSheetVisible)
    }

    // The single write point for itemSelectedCode, used both to set it and, with null, to clear
    // it.
    internal fun updateItemSelectedCode(selectedCode: String?) {
        _itemSelectedCode.value = selectedCode
    }

    // A one-way switch: nothing in this class sets newFontsEnabled back to false.
    fun initNewFontsEnabled() {
        _newFontsEnabled.value = true
    }

    // True only when the argument equals the stored dealCode property, so every call returns false
    // while that property is null. Example: with the property "A1", the argument "A1" gives true
    // and "B2" gives false.
    fun isBandJumperInitialEnabled(dealCode: String): Boolean {
        return dealCode == this.dealCode
    }
}

private const val MY_PERKS_GAME_OPEN_TAG_NAME = "Open_Game"
/**
 * Milliseconds that dispatchLoyaltyEvents waits, which is also how long refreshTokenAndContent
 * ignores repeat refreshes.
 */
private const val REFRESH_TOKEN_DELAY = 500L
