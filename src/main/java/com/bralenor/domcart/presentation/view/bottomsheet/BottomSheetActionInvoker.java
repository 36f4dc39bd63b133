/*
 * Packs twenty-nine no-argument callbacks from the cart, checkout, deals, location, main,
 * design-system and product modules into one Function0 class. Each instance holds one captured
 * object and an integer selector, both final and set once in the constructor. When invoke() runs,
 * it casts the object to the type that the selected function expects, calls that function and
 * returns its result unchanged. A caller must pair each selector with a target of the matching
 * type, because nothing checks the pairing before the call.
 */
package com.bralenor.domcart.presentation.view.bottomsheet;

import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel;
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayContentKt;
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils;
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.locator.LocatorAction;
import com.bralenor.domcommons.presentation.locator.LocatorViewKt;
import com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA.UnlockMoreDealsAction;
import com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA.UnlockMoreDealsCTAKt;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels;
import com.bralenor.domlocationsdk.data.LocationProviderImpl;
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapViewKt;
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewData;
import com.bralenor.dommain.infrastructure.di.MainDIKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavigationKt;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction;
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextKt;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputKt;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageAction;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderAction;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenActionState;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellAction;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellKt;
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState;
import com.bralenor.dompiecraftdsm.components.dialog.DialogKt;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorActions;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorKt;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarKt;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardActions;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardKt;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardActionState;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardKt;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardAction;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardKt;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldActionState;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardActionState;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardKt;
import com.bralenor.dompiecraftdsm.extensions.ComposeExtensionsKt;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardActionState;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardKt;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerAction;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerKt;

import okhttp3.OkHttpClient;

// No-argument callback that forwards its captured value to the function selected by lambdaId.
public final class BottomSheetActionInvoker implements kotlin.jvm.functions.Function0 {
    /**
     * Selector fixed at construction. Values 0 to 28 each have their own case in invoke(), and
     * every other value, negative ones included, falls to the default branch.
     */
    public final int lambdaId;
    /**
     * The single captured argument, stored as Object so one class can carry every target type. It
     * is cast only when invoke() runs, so a target that does not match lambdaId fails with a
     * ClassCastException at call time, not at construction.
     */
    public final Object target;

    /**
     * The parameters come in the order (target, id), while the fields are assigned id first.
     * Neither value is checked here, so an unknown id or a wrongly typed target is accepted
     * silently.
     */
    public BottomSheetActionInvoker(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Both fields are final, so repeated calls on one instance always reach the same function
        // with the same object. The result is whatever that function returns, boxed as Object.
        switch (this.lambdaId) {
            // Ids map one-to-one onto the cases below. For example, an instance built as
            // (cashAppState, 1) calls the Cash App content callback with that state.
            case 0:
                // This is the only target function called without an import, so it resolves from
                // this class's own package.
                return ConfirmLocationViewKt.onConfirmLocation((ConfirmLocationViewModel) this.target);
            case 1:
                return CashAppContentKt.cashAppContentCallback((CashAppActionState) this.target);
            case 2:
                return GooglePayContentKt.googlePayContentCallback((GooglePayActionState) this.target);
            case 3:
                return PresentationUtils.cardTypeNameCallback((CardInfo) this.target);
            case 4:
                return LocatorViewKt.notLocatedViewCallback((LocatorAction) this.target);
            case 5:
                return UnlockMoreDealsCTAKt.unlockMoreDealsCTACallback((UnlockMoreDealsAction) this.target);
            case 6:
                return DealsViewKt.onAddressBarClicked((DealsViewModels) this.target);
            // The captured object here is the location provider itself, handed to a static
            // callback on its own class.
            case 7:
                return LocationProviderImpl.lookUpLocationManagerCallback((LocationProviderImpl) this.target);
            case 8:
                return DOMMapViewKt.createMapOptionsCallback((DomMapViewData) this.target);
            // The target is an OkHttpClient instance, passed as-is to the call-factory callback.
            case 9:
                return MainDIKt.provideCallFactoryCallback((OkHttpClient) this.target);
            case 10:
                return DOMBottomNavigationKt.domBottomNavigationCallback((DeepLinkParams) this.target);
            case 11:
                return DOMFullScreenNavHostKt.fullScreenNavHostCallback((FullScreenState) this.target);
            case 12:
                return ClickableTextKt.clickableTextCallback((ClickableTextAction) this.target);
            case 13:
                return GenericInputKt.genericInputCallback((GenericInputState) this.target);
            case 14:
                return AddButtonCTAKt.addButtonCTACallback((AddButtonCTAAction) this.target);
            case 15:
                return BaseSelectorWithoutImageKt.baseSelectorWithoutImageCallback((BaseSelectorWithoutImageAction) this.target);
            case 16:
                return BottomSheetHeaderKt.bottomSheetHeaderCallback((BottomSheetHeaderAction) this.target);
            case 17:
                return BottomSheetKt.bottomSheetCallback((BottomSheetActionState) this.target);
            case 18:
                return CookingInstructionsRadioCellKt.invokeOnClick((CookingInstructionsRadioCellAction) this.target);
            case 19:
                return DialogKt.dialogCallback((DialogActionsState) this.target);
            case 20:
                return SidesSelectorKt.sidesSelectorCallback((SidesSelectorActions) this.target);
            case 21:
                return DOMFullScreenTopBarKt.domFullScreenTopBarCallback((FullScreenActionState) this.target);
            case 22:
                return HighlightDealCardKt.highlightDealCardCallback((HighlightDealCardActions) this.target);
            case 23:
                return HighlightProductCardKt.onAddToCartClicked((HighlightProductCardActionState) this.target);
            case 24:
                return ResultsCardKt.resultsCardCallback((ResultsCardAction) this.target);
            case 25:
                return SearchTextFieldKt.searchTextFieldCallback((SearchTextFieldActionState) this.target);
            case 26:
                return SMSCardKt.smsCardCallback((SMSCardActionState) this.target);
            // This is the only case whose target is a plain String rather than a state, action,
            // data or view-model object.
            case 27:
                return ComposeExtensionsKt.composeExtensionCallback((String) this.target);
            case 28:
                return BannerCardKt.bannerCardCallback((BannerCardActionState) this.target);
            // Any id other than 0 to 28 ends up here, so an out-of-range selector does not throw
            // for being out of range. Instead it reaches the rewards banner call, and the cast
            // succeeds only if the target is that action type or null.
            default:
                return RewardsMemberAccessBannerKt.invokeButtonClick((RewardsMemberAccessBannerAction) this.target);
        }
    }
}
