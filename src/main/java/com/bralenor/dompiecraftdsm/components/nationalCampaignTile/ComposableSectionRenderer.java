/*
 * Packs a variant number and two captured values into one Function3, so many section renderers can
 * share a single class. Each invoke casts the captured values and the three call arguments to the
 * types its variant's target expects, forwards them, and returns the target's result unchanged.
 * The variant and both values are final and set once, so an instance always reaches the same
 * target with the same captured pair. Variants 0 to 28 each map to one named renderer, and any
 * other number goes to the claim-rewards banner content. In every case except 26, the call
 * arguments are cast to a per-case first type, then p, then Integer.
 */
package com.bralenor.dompiecraftdsm.components.nationalCampaignTile;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.p;
import androidx.compose.runtime.x2;

import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileAction;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileData;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileKt;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardAction;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardData;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardActionState;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardStates;
import com.bralenor.dompiecraftdsm.components.toast.DOMToastListKt;
import com.bralenor.dompiecraftdsm.extensions.ListExtensionsKt;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerAction;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerData;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerKt;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewAction;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewData;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionData;
import com.bralenor.domproduct.presentation.sections.builder.BuilderUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.topbar.BuilderTopBarSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.toppings.BuilderToppingsSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseState;
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState;
import com.bralenor.domproduct.presentation.states.builder.BuilderFloatButtonState;
import com.bralenor.domproduct.presentation.states.builder.BuilderQuantityState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;
import com.bralenor.domprofile.domain.model.ProfileSettingsActionState;
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsAction;
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsKt;
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsState;
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsPageKt;
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardActionState;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardStates;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState;
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState;
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel;
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel;
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSectionKt;
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreViewKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerActionState;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState;
import com.bralenor.domtracker.presentation.state.TrackSearchOrderState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.l;
import kotlin.jvm.functions.r;

// Shared three-argument composable lambda; the variant selects which section content it renders
public final class ComposableSectionRenderer implements Function3 {

    /**
     * Selects the branch in invoke. Values 0 to 28 each pick one target, and every other value,
     * negatives included, picks the default branch.
     */
    public final int variant;
    /**
     * First captured argument. Its required type depends on the variant: for example, a
     * NationalCampaignTileData for 0, a List for 5 and 17, or a Function3 for 6. A non-null value
     * of another type fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object firstValue;
    /**
     * Second captured argument, paired with firstValue. Examples are a NationalCampaignTileAction
     * for 0, a BuilderViewModel for 10, or a Function0 for 20. Like firstValue, its type is only
     * checked when invoke casts it.
     */
    public final Object secondValue;

    /**
     * Stores the three values without validation, so the caller must pair each variant with values
     * of exactly the types its case casts to.
     */
    public ComposableSectionRenderer(int variant, Object firstValue, Object secondValue) {
        this.variant = variant;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The target always receives five arguments in the order firstValue, secondValue, p1, p2, p3.
     * The first call argument is cast to b0 in cases 0, 1, 2, 4, 7, 18, 21, 28 and the default; to
     * j0 in 3, 5, 6, 10, 12, 14, 15, 19, 22 and 27; and to b in the remaining cases except 26.
     * Passing the wrong kind of p1 for the variant throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case returns directly, so no case falls through into the next one.
        switch (variant) {
            case 0:
                return NationalCampaignTileKt.renderCardContent((NationalCampaignTileData) firstValue,
                        (NationalCampaignTileAction) secondValue, (b0) p1, (p) p2, (Integer) p3);
            case 1:
                return OrderOnlineTileKt.renderCardContent((OrderOnlineTileData) firstValue,
                        (OrderOnlineTileAction) secondValue, (b0) p1, (p) p2, (Integer) p3);
            case 2:
                return ResultsCardKt.invokeOutlinedCardContent((ResultsCardData) firstValue,
                        (ResultsCardAction) secondValue, (b0) p1, (p) p2, (Integer) p3);
            // The second captured value here is cast to b1 rather than to an action type; case 26
            // uses the same type for its second value.
            case 3:
                return SearchViewKt.searchBottomSheetContent((SearchViewBottomSheetDataState) firstValue,
                        (b1) secondValue, (j0) p1, (p) p2, (Integer) p3);
            case 4:
                return SMSCardKt.SMSCardOutlinedContent((SMSCardStates) firstValue,
                        (SMSCardActionState) secondValue, (b0) p1, (p) p2, (Integer) p3);
            // The cast to raw List does not check element types, so the list's contents are only
            // as typed as whatever toastListContent does with them.
            case 5:
                return DOMToastListKt.toastListContent((List) firstValue, (l) secondValue, (j0) p1, (p) p2,
                        (Integer) p3);
            // The first captured value here is itself a Function3, passed along with a List. This
            // variant forwards a caller-supplied lambda instead of a data object.
            case 6:
                return ListExtensionsKt.invokeAnimatedVisibilityContent((Function3) firstValue, (List) secondValue,
                        (j0) p1, (p) p2, (Integer) p3);
            case 7:
                return RewardsMemberAccessBannerKt.renderBannerCard((RewardsMemberAccessBannerData) firstValue,
                        (RewardsMemberAccessBannerAction) secondValue, (b0) p1, (p) p2, (Integer) p3);
            // Cases 8, 9, 11 and 13 share the same shape, with a state object, an l as the second
            // value and b as the first call argument; only the state type and target differ.
            case 8:
                return BuilderUiViewKt.renderQuantity((BuilderQuantityState) firstValue, (l) secondValue, (b) p1,
                        (p) p2, (Integer) p3);
            case 9:
                return BuilderUiViewKt.renderCookingInstructions((BuilderCookingInstructionState) firstValue,
                        (l) secondValue, (b) p1, (p) p2, (Integer) p3);
            // Unlike the neighbouring builder cases, the second value here is a whole
            // BuilderViewModel rather than an l.
            case 10:
                return BuilderUiViewKt.renderAnimatedAddButton((BuilderFloatButtonState) firstValue,
                        (BuilderViewModel) secondValue, (j0) p1, (p) p2, (Integer) p3);
            case 11:
                return BuilderBaseSectionKt.builderBaseSectionItem((BuilderBaseState) firstValue, (l) secondValue,
                        (b) p1, (p) p2, (Integer) p3);
            // The second captured value is cast to r, the only case that uses that type.
            case 12:
                return CrustSeasoningSectionKt.crustSeasoningContent((BuilderSeasoningState) firstValue,
                        (r) secondValue, (j0) p1, (p) p2, (Integer) p3);
            case 13:
                return BuilderSizeSectionKt.builderSizeSectionItem((BuilderSizeState) firstValue, (l) secondValue,
                        (b) p1, (p) p2, (Integer) p3);
            case 14:
                return BuilderTopBarSectionKt.topSummaryContent((BuilderTopBarViewData) firstValue,
                        (BuilderTopBarViewAction) secondValue, (j0) p1, (p) p2, (Integer) p3);
            case 15:
                return BuilderToppingsSectionKt.invokeAnimatedToppingsContent((BuilderToppingsSectionData) firstValue,
                        (BuilderToppingsSectionAction) secondValue, (j0) p1, (p) p2, (Integer) p3);
            // The second value is a RePizzaViewModel, so the target works with the view model
            // directly rather than with a separate action object.
            case 16:
                return RePizzaViewKt.acceptButtonItem((RePizzaViewData) firstValue, (RePizzaViewModel) secondValue,
                        (b) p1, (p) p2, (Integer) p3);
            // As in case 5, the raw List cast leaves element types unchecked; the second value is
            // a ProductBuilderUIModel.
            case 17:
                return ProductBuilderContentKt.itemSummarySectionItem((List) firstValue,
                        (ProductBuilderUIModel) secondValue, (b) p1, (p) p2, (Integer) p3);
            case 18:
                return NotificationSettingsKt.buildNotificationItems((NotificationSettingsState) firstValue,
                        (NotificationSettingsAction) secondValue, (b0) p1, (p) p2, (Integer) p3);
            case 19:
                return ProfileSettingsPageKt.deleteAccountBottomSheet((DeleteAccountUIState) firstValue,
                        (ProfileSettingsActionState) secondValue, (j0) p1, (p) p2, (Integer) p3);
            // The second value is a plain Function0 callback, the only case that captures one.
            case 20:
                return SendResetPasswordViewKt.renderSendButtonItem((SendResetPasswordFormState) firstValue,
                        (Function0) secondValue, (b) p1, (p) p2, (Integer) p3);
            case 21:
                return ServiceMethodCardKt.invokeOutlinedCardContent((ServiceMethodCardStates) firstValue,
                        (ServiceMethodCardActionState) secondValue, (b0) p1, (p) p2, (Integer) p3);
            case 22:
                return ConfirmServiceMethodFutureTimeSectionKt.futureTimeContent(
                        (ConfirmServiceMethodFutureTimeState) firstValue,
                        (ConfirmServiceMethodFutureTimeSectionActions) secondValue, (j0) p1, (p) p2, (Integer) p3);
            // The first captured value here is a view model rather than a state or data object.
            case 23:
                return ChooseCarryoutStoreViewKt.deliveryNotAvailableBannerItem(
                        (ChooseCarryoutStoreViewModel) firstValue, (ChooseCarryoutStoreViewAction) secondValue,
                        (b) p1, (p) p2, (Integer) p3);
            // This is the only case whose first captured value is cast to l, with an x2 as the
            // second value; the roles seen in the builder cases are reversed here.
            case 24:
                return ConfirmCarryoutTypeViewKt.renderCarryoutMethodItem((l) firstValue, (x2) secondValue, (b) p1,
                        (p) p2, (Integer) p3);
            // This case also captures an x2 as its second value, alongside the search view state.
            case 25:
                return SearchCarryoutStoreViewKt.renderMapSpacerItem((SearchCarryoutStoreViewState) firstValue,
                        (x2) secondValue, (b) p1, (p) p2, (Integer) p3);
            // A caller using the five-argument shape, with an Integer as the third argument, would
            // fail the String cast here. The captured pair is a view model and a b1.
            case 26:
                // This variant receives three strings instead of scope, composer and changed flags
                return SearchCarryoutStoreViewKt.onFormValidated((SearchCarryoutStoreViewModel) firstValue,
                        (b1) secondValue, (String) p1, (String) p2, (String) p3);
            // Cases 27 and 28 call into the same component with the same action type. This one
            // takes a TermsOfUseViewModel and a j0 first argument.
            case 27:
                return TrackSearchOrderComponentKt.trackSearchOrderAnimatedContent((TermsOfUseViewModel) firstValue,
                        (TrackSearchOrderActions) secondValue, (j0) p1, (p) p2, (Integer) p3);
            // Uses a TrackSearchOrderState and a b0 first argument, so an instance built for 27
            // cannot be reused with 28's values.
            case 28:
                return TrackSearchOrderComponentKt.trackSearchOrderContentItem((TrackSearchOrderState) firstValue,
                        (TrackSearchOrderActions) secondValue, (b0) p1, (p) p2, (Integer) p3);
            // Reached for any variant outside 0 to 28, for example 29 or -1, so an out-of-range
            // number renders the claim-rewards banner instead of throwing.
            default:
                return ClaimRewardsBannerKt.claimRewardsBannerContent((ClaimRewardsBannerState) firstValue,
                        (ClaimRewardsBannerActionState) secondValue, (b0) p1, (p) p2, (Integer) p3);
        }
    }
}
