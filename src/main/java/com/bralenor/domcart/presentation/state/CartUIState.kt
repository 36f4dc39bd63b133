/*
 * Holds the cart screen's state and derives its display flags, so the UI reads ready booleans
 * instead of combining request states and cart data itself. The constructor fields carry the cart,
 * store and address, one request state per cart operation, feature flags and the jobs still
 * running. The getters build on each other: isCartEmpty, isCartLoading and showStepUpsell feed
 * several later flags. The getters have no backing fields, so every read recomputes from the
 * current fields, and a state made with copy stays consistent without extra updates.
 */
package com.bralenor.domcart.presentation.state

import com.bralenor.domcart.presentation.model.DealRedirectDelegate
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogCartUIState
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.UpsellProduct
import com.bralenor.domcommons.extensions.convertDateIntoTimeIsoFormat
import com.bralenor.domcommons.extensions.isEmpty
import com.bralenor.domcommons.extensions.toIntOrZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoUIState
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.Job

/**
 * updateCartRequestState starts as Loading, so a new state reports isCartLoading while cart.cartId
 * is null and keeps the empty-cart view hidden until the first update settles.
 */
data class CartUIState(
    val storeInfo: StoreInfo? = null,
    val cart: Cart = Cart(),
    val userAddress: AddressInfo? = null,
    val blockInteraction: Boolean = false,
    val dealRedirectDelegate: DealRedirectDelegate = DealRedirectDelegate(),
    val removeDealFromCartRequestState: PresentationRequestState<Any>? = null,
    val removeRewardRequestState: PresentationRequestState<Any>? = null,
    val removeDealAndProductRequestState: PresentationRequestState<Unit>? = null,
    val addUpsellProductRequestState: PresentationRequestState<UpsellProduct>? = null,
    val addInlineUpsellRequestState: PresentationRequestState<Unit>? = null,
    val updateCartRequestState: PresentationRequestState<Unit>? = PresentationRequestState.Loading(),
    val storePhone: String? = null,
    val isSaltWarningEnabled: Boolean = false,
    val shouldShowCartInlineUpsell: Boolean = false,
    val showMinimumDeliveryAmount: Boolean = false,
    val optInsState: OptInsState = OptInsState(),
    val runningJobs: List<Job> = listOf(),
    val isCartOperatingOnBackground: Boolean = false,
    val updateCartOrderSummaryRequestState: PresentationRequestState<OrderSummary>? = null,
    val showFutureOrderTimeError: Boolean = false,
    val shouldShowWarningLoyaltyCurrentlyUnavailable: Boolean = false,
    val nonCriticalLoyaltyErrorRequestState: PresentationRequestState<Unit>? = null,
    val shouldShowRewardSuccessfullyRemovedInfoToast: Boolean = false,
    val shouldShowLoadingInCheckoutButton: Boolean = false,
    val showWaterfallAddToCartError: Boolean = false,
    val waterfallProductAdded: String? = null,
    val isShowingWaterfallUpsell: Boolean = false,
    val disclaimerMessages: List<String> = listOf(),
    val isStJudeAlwaysRoundUpEnabled: Boolean = false,
    val isStJudeAlwaysRoundUpUpdating: Boolean = false,
    val isStJudeCartChangesEnabled: Boolean = false,
    val isEstimatedWaitMinutesFeatureEnabled: Boolean = false,
    val removeItemDialog: RemoveItemDialogCartUIState? = null,
    val isOrderSettingsFeatureFlagEnabled: Boolean = false,
    val shouldConfirmLocation: Boolean = false,
    val isCartCheckoutSavingsEnhancementsEnabled: Boolean = false,
    val loadingUpsellDealCode: String? = null,
    val isAllergenDisclosureFlagEnabled: Boolean = false,
    val incompleteOfferErrorMessage: String? = null,
    val incompleteOfferDealCode: String? = null,
    val isTechTesterFeatureEnabled: Boolean = false
) {
    // Only a known store counts as located; a userAddress with no storeInfo leaves this false.
    val isUserLocated: Boolean
        get() = storeInfo != null
    // runningJobs is checked only for emptiness, so a Job must leave the list before checkout can
    // reopen, whatever its own status. Checkout also waits for any background cart operation and
    // any waterfall upsell on screen.
    val canCheckout: Boolean
        get() = cart.productModelList.isNotEmpty() &&
                runningJobs.isEmpty() && !isCartOperatingOnBackground &&
                !isShowingWaterfallUpsell
    // showStepUpsell already requires a non-empty cart, so the banner needs items, upsell steps
    // and no minimum-delivery notice. It therefore never shows together with that notice.
    val showCheckoutBanner: Boolean
        get() = showStepUpsell && !showMinimumDeliveryAmount
    val showStoreInfo: Boolean
        get() = isUserLocated
    val showSaltWarningMessage: Boolean
        get() = isSaltWarningEnabled
    val showCartActionButtons: Boolean
        get() = !isCartEmpty
    // An empty cart that is loading gets no whole-cart shimmer; that case is covered by
    // isCartLoading and the empty view instead.
    val showWholeCartShimmer: Boolean
        get() = !isCartEmpty && updateCartRequestState.isLoading()
    // A loading deal-and-product removal turns on this shimmer and
    // showRemovingDealWithProductShimmer together.
    val showRemovingRewardShimmer: Boolean
        get() = removeRewardRequestState.isLoading() || removeDealAndProductRequestState.isLoading()
    // Also true while a whole-deal removal loads, through showRemovingWholeDealShimmer.
    val showRemovingDealWithProductShimmer: Boolean
        get() = removeDealAndProductRequestState.isLoading() ||
                showRemovingWholeDealShimmer
    val showRemovingWholeDealShimmer: Boolean
        get() = removeDealFromCartRequestState.isLoading()
    val showAddingProductShimmer: Boolean
        get() = addUpsellProductRequestState.isLoading()
    val isCartEmpty: Boolean
        get() = cart.isEmpty()
    val showFailureView: Boolean
        get() = updateCartRequestState.isError()
    // When stepUpsellModel or steps is null, the safe-call chain yields null, and isTrue decides
    // the result for that case.
    val isCartWithUpsell: Boolean
        get() = cart.stepUpsellModel?.steps?.isNotNullOrEmpty().isTrue()
    val showStepUpsell: Boolean
        get() = isCartWithUpsell && !isCartEmpty
    val showStartOrderButton: Boolean
        get() = isCartEmpty
    // Loading counts as a cart load only before a cartId exists. Once the cart has an id, a
    // refresh shows the whole-cart shimmer instead.
    val isCartLoading: Boolean
        get() = cart.cartId == null && updateCartRequestState.isLoading()
    // Example: empty cart, null cartId and Loading request gives false here; an Error request or a
    // set cartId makes it true.
    val showEmptyCartView: Boolean
        get() = isCartEmpty && !isCartLoading
    val showOrderSummary: Boolean
        get() = !isCartEmpty
    val showAddDealSection: Boolean
        get() = !isCartEmpty
    val showMinimumDeliveryAlert: Boolean
        get() = showMinimumDeliveryAmount && !isCartEmpty
    val showProp65Warning: Boolean
        get() = cart.isProp65WarningRequired.isTrue()
    // Null when no store is known. eta goes through toIntOrZero, timeWanted is formatted only when
    // present, and the header shows loading as long as the cart update is loading.
    val storeInfoUIState: StoreInfoUIState?
        get() = storeInfo?.let { store ->
            StoreInfoUIState(
                storeInfo = store,
                userAddress = userAddress,
                eta = store.eta.toIntOrZero(),
                estimatedWaitMinutes = cart.estimatedWaitMinutes,
                showLoadingState = updateCartRequestState.isLoading(),
                isFutureOrder = cart.timing.isFutureOrder,
                timeWanted = cart.timing.timeWanted?.convertDateIntoTimeIsoFormat(),
                isEstimatedWaitMinutesFeatureEnabled = isEstimatedWaitMinutesFeatureEnabled
            )
        }
    val isOrderSummaryLoading: Boolean
        get() = updateCartOrderSummaryRequestState.isLoading()
    val isRegularRenderedProductsNotEmpty: Boolean
        get() = !cart.regularRenderedProductModels.isEmpty()
    val isNonWholeCartDealNotEmpty: Boolean
        get() = !cart.nonWholeCartDeal.isEmpty()
    // Needs both the feature flag and an order summary that reports savings through hasYouSaved.
    val shouldShowSavingsEnhancements: Boolean
        get() = isCartCheckoutSavingsEnhancementsEnabled && cart.orderSummary.hasYouSaved()
    val isAllergenLinkEnabled: Boolean
        get() = isAllergenDisclosureFlagEnabled
    // A null, empty or whitespace-only allergenDescription hides the description.
    val showAllergenDescription: Boolean
        get() = !cart.allergenDescription.isNullOrBlank()
    val shouldShowTechTesterBanner: Boolean
        get() = isTechTesterFeatureEnabled
}
