/*
 * Routes thirty Compose restart functions through one two-argument function: cart, checkout
 * payment, deals, home, main-screen debug tools and design-system components. Each instance
 * captures a target object, an index and a kind. At call time it casts target to the type the
 * chosen function expects, casts p1 to Composer, unboxes p2, and calls that function with target,
 * index, composer and int in that order. The kind therefore decides both the function and the
 * runtime type that target must have.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.domcart.presentation.view.cartAlert.CartAlertKt;
import com.bralenor.domcart.presentation.view.cartAlert.CartAlertState;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentActionState;
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodWarningsKt;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.CheckoutUIState;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler;
import com.bralenor.domcommons.common.toastqueue.ToastQueueViewListenerKt;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewKt;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionData;
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionKt;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryData;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryKt;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySlot;
import com.bralenor.domhomepage.presentation.view.HomeBackgroundKt;
import com.bralenor.domhomepage.presentation.viewModel.states.HomeBackgroundState;
import com.bralenor.dommain.presentation.HomeActivityKt;
import com.bralenor.dommain.presentation.component.NoNetworkBannerKt;
import com.bralenor.dommain.presentation.state.ABTestUIState;
import com.bralenor.dommain.presentation.view.debugDrawer.ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.FirebasePropertiesListViewKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ImageMonitorScreenKt;
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel;
import com.bralenor.dommain.presentation.viewmodel.DeviceViewModel;
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardData;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardKt;
import com.bralenor.dompiecraftdsm.atoms.profileImage.ProfileImageKt;
import com.bralenor.dompiecraftdsm.atoms.profileImage.ProfileImageState;
import com.bralenor.dompiecraftdsm.atoms.roundedPill.RoundedPillData;
import com.bralenor.dompiecraftdsm.atoms.roundedPill.RoundedPillKt;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellComponentKt;
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon;
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorData;
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorKt;
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileKt;
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileStates;
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardAction;
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardKt;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileData;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileKt;
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorData;
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorKt;
import com.bralenor.dompiecraftdsm.utils.ImageSizeInfo;

public final class ViewContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds a different type per kind, such as a CartViewModel for kind 0 or an InlineEditorData
     * for kind 29. The constructor accepts any Object, so a mismatch surfaces only when invoke
     * casts it; a null target passes every cast and reaches the target function as null.
     */
    public final Object target;
    /**
     * Forwarded as the second argument of every target, between the captured object and the
     * Composer.
     */
    public final int index;

    /**
     * Arguments arrive as index, kind, target, unlike the field order. new ViewContentLambda(0, 2,
     * alertState) runs the cart alert with index 0, while new ViewContentLambda(2, 0, alertState)
     * casts alertState to CartViewModel and throws.
     */
    public ViewContentLambda(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * A new kind needs its own case before default. The default already claims every number
     * outside 0 to 28, so a new value without a case would land on the inline editor.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // Kinds 0 to 2 cover cart screens. The target cast runs first, so a wrong target
                // throws before p1 or p2 are checked.
                CartViewModel vm = (CartViewModel) target;
                Composer c = (Composer) p1;
                // The Integer cast is followed by auto-unboxing to int, so a null p2 throws
                // NullPointerException and a non-Integer throws ClassCastException.
                int i = (Integer) p2;
                // The value the target returns is passed back unchanged as the result of invoke,
                // as in every branch.
                return CartViewKt.restartCartContent(vm, index, c, i);
            }
            case 1: {
                // Unlike kind 0, the empty cart view gets a Modifier as its captured target, so
                // this lambda carries layout modifiers as well as state objects.
                Modifier mod = (Modifier) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return EmptyCartViewsKt.restartEmptyCartView(mod, index, c, i);
            }
            case 2: {
                CartAlertState state = (CartAlertState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return CartAlertKt.restartCartAlert(state, index, c, i);
            }
            case 3: {
                // Kinds 3 to 8 are checkout payment and step views, each taking its own state or
                // form object.
                CardPaymentActionState state = (CardPaymentActionState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return CardPaymentComponentKt.restartCardPaymentActions(state, index, c, i);
            }
            case 4: {
                CardInfoFormState form = (CardInfoFormState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return CardPaymentComponentKt.restartCardInfoForm(form, index, c, i);
            }
            case 5: {
                // Kinds 5 and 6 both call into one content file, one with UI state and one with
                // action state. Passing the UI state to kind 6 fails on the cast.
                VenmoUIState state = (VenmoUIState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return VenmoContentKt.restartVenmoContent(state, index, c, i);
            }
            case 6: {
                VenmoActionState state = (VenmoActionState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return VenmoContentKt.restartVenmoActions(state, index, c, i);
            }
            case 7: {
                SelectableCardsListState state = (SelectableCardsListState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return PaymentMethodWarningsKt.restartPaymentMethodWarnings(state, index, c, i);
            }
            case 8: {
                CheckoutUIState state = (CheckoutUIState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return CheckoutWithStepsViewKt.restartCheckoutWithSteps(state, index, c, i);
            }
            case 9: {
                // Kinds 9 and 10 use shared toast-queue and terms-of-use pieces; here target is a
                // handler or view model rather than plain state.
                ToastQueueHandler handler = (ToastQueueHandler) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return ToastQueueViewListenerKt.restartToastQueueViewListener(handler, index, c, i);
            }
            case 10: {
                TermsOfUseViewModel vm = (TermsOfUseViewModel) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return TermsOfUseViewKt.restartTermsOfUseView(vm, index, c, i);
            }
            case 11: {
                // Kinds 11 to 13 are deal details and deal summary pieces. Kinds 12 and 13 call
                // two functions from the same file with different target types.
                DealDetailsHeaderSectionData data = (DealDetailsHeaderSectionData) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return DealDetailsHeaderSectionKt.restartDealDetailsHeaderSection(data, index, c, i);
            }
            case 12: {
                DealSummaryData data = (DealSummaryData) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return DealSummaryKt.restartDealSummary(data, index, c, i);
            }
            case 13: {
                DealSummarySlot slot = (DealSummarySlot) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return DealSummaryKt.restartDealSummarySlot(slot, index, c, i);
            }
            case 14: {
                // Kind 14 is the home background, and kind 15 is the full-screen content of the
                // home activity.
                HomeBackgroundState state = (HomeBackgroundState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return HomeBackgroundKt.restartHomeBackground(state, index, c, i);
            }
            case 15: {
                FullScreenState state = (FullScreenState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return HomeActivityKt.restartFullScreenContent(state, index, c, i);
            }
            case 16: {
                // Kinds 16 to 19 are main-app banner and debug-drawer screens, taking view models
                // or state objects.
                DeviceViewModel vm = (DeviceViewModel) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return NoNetworkBannerKt.restartNoNetworkBanner(vm, index, c, i);
            }
            case 17: {
                ABTestUIState state = (ABTestUIState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return ABTestScreenKt.restartABTestScreen(state, index, c, i);
            }
            case 18: {
                AnalyticsPayloadListenerViewModel vm = (AnalyticsPayloadListenerViewModel) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return FirebasePropertiesListViewKt.restartFirebasePropertiesListView(vm, index, c, i);
            }
            case 19: {
                ImageSizeInfo info = (ImageSizeInfo) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return ImageMonitorScreenKt.restartImageSizeInfo(info, index, c, i);
            }
            case 20: {
                // Kinds 20 to 28 and the default are design-system atoms and components, each
                // taking its own data or state object.
                CircularProgressBarState state = (CircularProgressBarState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return CircularProgressBarKt.restartCircularProgressBar(state, index, c, i);
            }
            case 21: {
                DealCardData data = (DealCardData) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return DealCardKt.restartDealCard(data, index, c, i);
            }
            case 22: {
                ProfileImageState state = (ProfileImageState) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return ProfileImageKt.restartProfileImage(state, index, c, i);
            }
            case 23: {
                RoundedPillData data = (RoundedPillData) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return RoundedPillKt.restartRoundedPill(data, index, c, i);
            }
            case 24: {
                // The icon object itself is the target here, passed to the address-cell
                // component's carryout icon restart.
                CarryoutIcon icon = (CarryoutIcon) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return AddressCellComponentKt.restartCarryoutIcon(icon, index, c, i);
            }
            case 25: {
                BuilderInlineEditorData state = (BuilderInlineEditorData) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return BuilderInlineEditorKt.restartBuilderInlineEditor(state, index, c, i);
            }
            case 26: {
                CategoryTileStates states = (CategoryTileStates) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return CategoryTileKt.restartCategoryTile(states, index, c, i);
            }
            case 27: {
                // Here the target is an action object rather than display data.
                NoOfferDealCardAction action = (NoOfferDealCardAction) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return NoOfferDealCardKt.restartNoOfferDealCard(action, index, c, i);
            }
            case 28: {
                OfferTileData data = (OfferTileData) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return OfferTileKt.restartOfferTile(data, index, c, i);
            }
            // Default takes kind 29 and any value outside 0 to 28, such as -1 or 35. An unlisted
            // kind therefore casts target to InlineEditorData and throws ClassCastException if
            // target is a non-null object of another type.
            default: {
                InlineEditorData data = (InlineEditorData) target;
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                return InlineEditorKt.restartInlineEditor(data, index, c, i);
            }
        }
    }
}
