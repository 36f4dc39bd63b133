package com.bralenor.domcart.presentation.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcart.domain.usecase.CartUpsellDealRedeemUseCase
import com.bralenor.domcart.domain.usecase.InlineUpsellUseCase
import com.bralenor.domcart.domain.usecase.OptInsUseCase
import com.bralenor.domcart.domain.usecase.SendCartSourceEventUseCase
import com.bralenor.domcart.domain.usecase.ValidateFutureOrderTimeUseCase
import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecase
import com.bralenor.domcart.featureflag.CartInlineUpsellExperimentUseCase
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCase
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcommons.domain.intent.CheckIntentUseCase
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealSlotsUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty0

class CartViewModel(
    private val userLocationUseCase: UserLocationUseCase,
    private val cartInteractor: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val removeDealUseCase: RemoveDealUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val addDealToCartUseCase: AddDealToCartUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val dealValidationsUseCase: DealValidationsUseCase,
    private val checkDealSlotUseCase: DealSlotsUseCase,
    private val removeConflictingDealsUseCase: RemoveConflictingDealsFromCartUseCase,
    private val optInsUseCase: OptInsUseCase,
    private val accessibilityLabels: AccessibilityLabelsUsecase,
    private val cartDataUseCase: CartDataUseCase,
    private val nonCriticalLoyaltyErrorUseCase: NonCriticalLoyaltyErrorUseCase,
    private val checkIntentUseCase: CheckIntentUseCase,
    private val inlineUpsellUseCase: InlineUpsellUseCase,
    private val sendCartSourceEventUseCase: SendCartSourceEventUseCase,
    private val stJudeCartRoundUpUseCase: StJudeCartRoundUpUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val clearDraftDealUseCase: ClearDraftDealUseCase,
    private val validateFutureOrderTimeUseCase: ValidateFutureOrderTimeUseCase,
    private val cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
    private val techTesterFeatureFlagUseCase: TechTesterFeatureFlagUseCase,
    private val cartUpsellRedeemUseCase: CartUpsellDealRedeemUseCase,
    private val removeClearDraftDealFlagUseCase: RemoveClearDraftDealFlagUseCase,
    private val caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase,
    private val minSpendDealProgressUseCase: MinSpendDealProgressReleaseFlagUseCase,
    private val cartInlineUpsellExperimentUseCase: CartInlineUpsellExperimentUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
    application: Application
) : AndroidViewModel(application), CoroutineScope {

    private companion object {
        /**
         * Error code compared against returned errors to spot an offer that is not yet complete.
         */
        const val INCOMPLETE_OFFER_ERROR_CODE = "incomplete.offer.error"
        /**
         * Matches any tag from '<' to the next '>'; a '>' inside an attribute value ends the match
         * early.
         */
        val HTML_TAG_REGEX = Regex("<[^>]*>")
    }

    /**
     * Immutable and Mutable UI States exposed by the ViewModel
     */
    private val _uiState = MutableStateFlow(CartUIState())
    private val uiState: StateFlow<CartUIState> = _uiState.asStateFlow()
    private val _dealUIState = MutableStateFlow(DealUIState())
    private val dealUIState: StateFlow<DealUIState> = _dealUIState.asStateFlow()
    private val _waterfallUpsellState =
        MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hide)
    val waterfallUpsellState: StateFlow<ViewWaterfallUpsellState> =
        _waterfallUpsellState.asStateFlow()
    private val _dealConflictUIState = MutableStateFlow<DealConflictItem?>(null)

    private val dealConflictUIState: StateFlow<DealConflictItem?> =
        _dealConflictUIState.asStateFlow()

    // Quantity changes keyed by string id that have not yet been confirmed.
    private val unconfirmedQuantityChanged = HashMap<String, Int>()

    private val _optInUpdateInProgress = MutableStateFlow(false)
    // Exposed without asStateFlow, so callers could cast back to the mutable type.
    val isOptInUpdateInProgress: StateFlow<Boolean> = _optInUpdateInProgress

    private val _cartNavigationsEvents = MutableStateFlow<CartNavigationEvents?>(null)
    val cartNavigationEvent: StateFlow<CartNavigationEvents?> =
        _cartNavigationsEvents.asStateFlow()
    private val _showWaterfallOnInit = MutableStateFlow(false)
    val showWaterfallOnInit: StateFlow<Boolean> = _showWaterfallOnInit


    // Capacity 1 holds one pending toast while nothing collects; receiveAsFlow hands each toast to
    // a single collector, once.
    private val _toastQueue = Channel<ToastQueue>(1)
    val toastQueue = _toastQueue.receiveAsFlow()


    // Emits dialog data only when an address name exists, the loaded state does not rule out
    // pickup, and some deal entry has salt type "HIGH" (case-insensitive); each failing branch
    // logs why and falls through to null.
    private val showSaltWarning = uiState.map { state ->
        val isSaltExist = _uiState.value.cartUIModel.dealEntry?.find {
            it.dealSalt?.type.equals("HIGH", true)
        }
        val addressPrettyName = userLocationUseCase.addressPrettyName
        when {
            addressPrettyName.isNullOrBlank() -> DLog.v(
                DLog.getMethodName(),
                "shouldDisplaySaltHigh: addressName Null"
            )

            (state as? View.Loaded)?.data?.availableOrderDrivenByAddress?.forPickup == false -> DLog.v(
                DLog.getMethodName(),
                "shouldDisplaySaltHigh: forPickup false"
            )

            isSaltExist.isNullOrEmpty() -> DLog.v(
                DLog.getMethodName(),
                "shouldDisplaySaltHigh: Salt High false"
            )

            else -> {
                return@map CartAlertDialogData(
                    title = getCurrentState().availableRegularInfo?.title.orEmpty(),
                    message = getCurrentState().availableRegularInfo?.message.orEmpty(),
                    buttonText = getCurrentState().availableRegularInfo?.buttonText.orEmpty(),
                    addressPrettyName = addressPrettyName
                )
            }
        }
        null
    }

    // Strips HTML tags and blank entries from each disclaimer and joins the rest with newlines,
    // e.g. ["<b>A</b>", "<i> </i>", "B"] gives "A\nB"; null when nothing is left.
    private val disclaimerMessages = uiState.map { state ->
        (state as? View.Loaded)?.data?.cartUIModel?.promotions?.disclaimer
            ?.mapNotNull { it.replace(HTML_TAG_REGEX, "").trim().takeIf(String::isNotEmpty) }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString("\n")
    }

    private val showMinimumDeliveryAmount = uiState.map { state ->
        val isMinimumAmountUnfulfilled =
            (state as? View.Loaded)?.data?.uiAlertData?.minimumAmountData is MinimumAmountNotFulfilled

        if (!isMinimumAmountUnfulfilled) {
            return@map null
        }

        // The is-check above already returned null for any other state, so this cast only narrows
        // the type; the elvis fallback keeps the block total if the two reads ever disagree.
        val minimumAmountData =
            ((state as View.Loaded)?.data?.uiAlertData?.minimumAmountData as? MinimumAmountNotFulfilled)
                ?: return@map null

        val spacer = ADAUtils.SPACE.getMessage()
        // Blank descriptions are dropped before joining, so one empty part gives no stray leading
        // or trailing spacer.
        val message = listOf(
            minimumAmountData.alertDescription1.trim(),
            minimumAmountData.alertDescription2.trim()
        ).filter { it.isNotEmpty() }.joinToString(spacer).trim()

        FreeDeliveryMinimumAmountUIModel(
            cta = minimumAmountData.cta,
            amountLeft = minimumAmountData.amountLeft.toStringWithPound(),
            message = message
        )
    }

    // Property references are read at each use, so labels follow later changes in
    // accessibilityLabels.
    private val customMinusPlusLabels = accessibilityLabels::customMinusPlusLabels
    private val customMinusPlusStateDescriptions =
        accessibilityLabels::customMinusPlusStateDescriptions
    private val customInnerDescriptions: KProperty0<Triple<String, String, String>> =
        accessibilityLabels::customInnerDescriptions

    // One second in milliseconds (1000).
    private val DELAY = TimeUnit.SECONDS.toMillis(1L)

    // A set, so a CheckIntent that is added twice is stored once.
    private val _checkIntentResult = mutableSetOf<CheckIntent>()

    // These calls start when the ViewModel is built, so every field and flow declared above must
    // already be set up by this point.
    init {
        fetchUserLocationState()
        fetchAddressInfo()
        fetchCartInformation()
        observeMinimumAmountAlert()
        observeCartProgress()
        checkIfIsEstimatedWaitMinutesFeatureEnabled()
        setupFeatureFlags()
    }
}
