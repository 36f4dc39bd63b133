/*
 * Routes a one-argument callback to one of thirty static methods across checkout, commons, deals,
 * location, main and design-system code, chosen by the integer given at construction. Each
 * instance pairs a fixed target with that index. invoke casts the target and the incoming argument
 * to the types the chosen method takes and returns that method's result unchanged. Neither field
 * changes after construction and nothing is shared between instances, so the index and target must
 * be matched when the object is built. A mismatch is not caught here and surfaces as a
 * ClassCastException on the first invoke.
 */
package com.bralenor.domcheckout.domain.savedCard;

import androidx.compose.animation.core.q0;
import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;
import androidx.lifecycle.compose.d;
import androidx.navigation.f0;
import androidx.navigation.p;

import com.bralenor.domcheckout.domain.model.PaypalProcessData;
import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.domain.stjude.StJudeRoundUpCheckoutUseCaseImpl;
import com.bralenor.domcheckout.domain.usecase.impl.GetCustomerCardsUseCaseImpl;
import com.bralenor.domcheckout.infrastructure.PaypalSupportActivity;
import com.bralenor.domcheckout.presentation.actions.GiftCardActions;
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction;
import com.bralenor.domcheckout.presentation.components.TipComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableCardItemKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodRadioButtonKt;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler;
import com.bralenor.domcommons.common.toastqueue.ToastQueueViewListenerKt;
import com.bralenor.domcommons.domain.models.cart.Cart;
import com.bralenor.domcommons.domain.models.cart.ProductModel;
import com.bralenor.domcommons.domain.usecase.cart.impl.CartOperationsUseCaseImpl;
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCaseImpl;
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCaseImpl;
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCaseImpl;
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus;
import com.bralenor.domcommons.presentation.locator.LocatorAction;
import com.bralenor.domcommons.presentation.locator.LocatorViewKt;
import com.bralenor.domcommons.presentation.locator.LocatorViewModel;
import com.bralenor.domdeals.presentation.view.DealDetailsViewKt;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent;
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModels;
import com.bralenor.domdeals.presentation.viewModel.DealsEvent;
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapEvent;
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel;
import com.bralenor.dommain.presentation.HomeActivity;
import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationUIState;
import com.bralenor.dommain.presentation.view.fullscreennavigation.FullScreenNavHostExtensionsKt;
import com.bralenor.domnetworksdk.graphql.model.AddStJudeRoundUpToCartUpdateProfileMutation;
import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery;
import com.bralenor.domnetworksdk.graphql.model.LoginMutation;
import com.bralenor.domnetworksdk.graphql.model.SignupMutation;
import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery;
import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation;
import com.bralenor.dompazesdk.domain.usecase.GetPazeTokenUseCaseImpl;
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState;
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonKt;
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonState;
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelKt;
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelState;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAKt;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTALabelData;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAData;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderState;

import kotlin.jvm.functions.Function1;
import kotlin.m;

public final class CallbackDispatcher implements Function1 {
    /**
     * Passed as the first argument of the chosen method, and its expected class depends on
     * caseIndex. Case 0 expects a SavedCardAdapterImpl, case 3 an Exception and case 11 a
     * ProductModel, so it is not always an instance of the class whose method is called.
     */
    public final Object target;
    /**
     * Selects the switch branch. No range check is made, so every value outside 0 to 28 runs the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Stores both values as given, with no validation.
     */
    public CallbackDispatcher(Object target,  int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // Example: new CallbackDispatcher(actions, 7).invoke(type) casts actions to
        // GiftCardActions and type to GiftCardValidationType, then returns
        // CheckoutWithStepsViewKt.giftCardValidation(actions, type).
        switch(caseIndex) {
            case 0: {
                // Both casts are evaluated before the call, so a p0 of the wrong type fails before
                // the called method runs.
                return SavedCardAdapterImpl.isOrderPlaceable((SavedCardAdapterImpl) target,
                        (SavedCustomerCard) p0);
            }
            case 1: {
                // Cases 1, 2, 12, 13, 14 and 23 share one shape: the use case instance is the
                // target and p0 is the Data of a GraphQL operation handed to that use case's
                // static method.
                return StJudeRoundUpCheckoutUseCaseImpl.mapAddRoundUpResult(
                        (StJudeRoundUpCheckoutUseCaseImpl) target,
                        (AddStJudeRoundUpToCartUpdateProfileMutation.Data) p0);
            }
            case 2: {
                return GetCustomerCardsUseCaseImpl.mapCustomerCards(
                        (GetCustomerCardsUseCaseImpl) target, (CustomerCardsQuery.Data) p0);
            }
            case 3: {
                // Here the target is an Exception and p0 a PaypalProcessData, so the object that
                // carries the error is fixed at construction, not at call time.
                return PaypalSupportActivity.copyWithErrorMessage((Exception) target,
                        (PaypalProcessData) p0);
            }
            case 4: {
                // p0 is cast to String, and casting null succeeds, so a null argument reaches the
                // method as null.
                return TipComponentKt.validateCustomTipInput((TipActionState) target, (String) p0);
            }
            case 5: {
                // The cast is to the boxed Boolean, so null passes through the cast. Whether it is
                // unboxed depends on the called method.
                return SelectableCardItemKt.onCvvFocusLost((SelectableCardItemActionState) target,
                        (Boolean) p0);
            }
            case 6: {
                // Cases 6 and 25 to 28, and the default, all take the imported c0 as argument and
                // differ only in target type and called method.
                return PaymentMethodRadioButtonKt.applySelectedSemantics(
                        (PaymentMethodState) target, (c0) p0);
            }
            case 7: {
                return CheckoutWithStepsViewKt.giftCardValidation(
                        (GiftCardActions) target, (GiftCardValidationType) p0);
            }
            case 8: {
                return CheckoutWithStepsViewKt.onPointsRedemptionInput(
                        (PointsRedemptionAction) target, (String) p0);
            }
            case 9: {
                return ToastQueueViewListenerKt.onToastDismissed((ToastQueueHandler) target,
                        (m) p0);
            }
            case 10: {
                // Cases 10 and 11 both call into CartOperationsUseCaseImpl. Only 10 passes the use
                // case as target; 11 passes a ProductModel and takes the Cart as argument.
                return CartOperationsUseCaseImpl.onQueueStatusChanged(
                        (CartOperationsUseCaseImpl) target, (DOMSemaphoreStatus) p0);
            }
            case 11: {
                return CartOperationsUseCaseImpl.copyCartWithProduct((ProductModel) target,
                        (Cart) p0);
            }
            case 12: {
                return SignInUseCaseImpl.mapLoginToCustomerInfo(
                        (SignInUseCaseImpl) target, (LoginMutation.Data) p0);
            }
            case 13: {
                return SignUpCustomerUseCaseImpl.mapSignupResponse((SignUpCustomerUseCaseImpl) target,
                        (SignupMutation.Data) p0);
            }
            case 14: {
                return StoreProfileUseCaseImpl.mapStoreProfile(
                        (StoreProfileUseCaseImpl) target, (StoreProfileQuery.Data) p0);
            }
            case 15: {
                // Cases 15 and 20 share the d argument type but use different targets: a
                // LocatorViewModel here, and an instance of kotlinx.coroutines.c0 in case 20.
                return LocatorViewKt.createLifecycleResumeEffect(
                        (LocatorViewModel) target, (d) p0);
            }
            case 16: {
                return LocatorViewKt.onLocatedClick((LocatorAction) target, (String) p0);
            }
            case 17: {
                // Cases 17 to 19 each pass an event object to the view model given as target.
                return DealDetailsViewKt.dispatchDealDetailsEvent(
                        (DealDetailsViewModels) target, (DealDetailsEvent) p0);
            }
            case 18: {
                return DealsViewKt.dispatchDealsEvent((DealsViewModels) target,
                        (DealsEvent) p0);
            }
            case 19: {
                return DomDynamicMapViewKt.dispatchMapEvent(
                        (DynamicMapViewModel) target, (DynamicMapEvent) p0);
            }
            case 20: {
                // The fully qualified kotlinx.coroutines.c0 is a different class from the imported
                // androidx.compose.ui.semantics.c0 used by the semantics branches, so the two
                // targets are not interchangeable.
                return HomeActivity.launchOnResumeEffect((kotlinx.coroutines.c0) target, (d) p0);
            }
            case 21: {
                return CMSValidationScreenKt.missingKeysItems(
                        (CMSValidationUIState) target, (v) p0);
            }
            case 22: {
                return FullScreenNavHostExtensionsKt.buildHomeRootNavOptions(
                        (p) target, (f0) p0);
            }
            case 23: {
                return GetPazeTokenUseCaseImpl.toWalletResult((GetPazeTokenUseCaseImpl) target,
                        (ValidateWalletMutation.Data) p0);
            }
            case 24: {
                return CircularProgressBarKt.configureKeyframes(
                        (CircularProgressBarState) target, (q0) p0);
            }
            case 25: {
                return GhostButtonKt.describeSemantics((GhostButtonState) target, (c0) p0);
            }
            case 26: {
                return WarningLabelKt.applyLabelTextSemantics((WarningLabelState) target,
                        (c0) p0);
            }
            case 27: {
                return AddButtonCTAKt.setLoadingLabelSemantics(
                        (AddButtonCTALabelData) target, (c0) p0);
            }
            case 28: {
                return BannerCTAKt.applyBannerSemantics((BannerCTAData) target, (c0) p0);
            }
            default: {
                // Reached for index 29 and for every index outside 0 to 28.
                return BottomSheetHeaderKt.applyBackSemantics(
                        (BottomSheetHeaderState) target, (c0) p0);
            }
        }
    }
}
