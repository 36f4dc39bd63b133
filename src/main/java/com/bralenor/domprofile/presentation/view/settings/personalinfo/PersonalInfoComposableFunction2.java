/*
 * Serves as a two-argument callback that renders one of many Compose UI pieces across personal
 * info, sign-in, service-method, tracker and loyalty screens. Each instance captures two objects,
 * an int and an index. invoke receives a Composer and a boxed Integer, casts the captured objects
 * to the types the selected method needs, and passes captured and received values on in a fixed
 * order. The captured fields are typed Object, so a mismatch between constructor arguments and
 * index shows up only when invoke runs.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;

import com.bralenor.domcommons.domain.models.COTAutoClaimTiles;
import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState;
import com.bralenor.domprofile.presentation.state.CongratulationsContentActionState;
import com.bralenor.domprofile.presentation.view.signIn.SignInActionState;
import com.bralenor.domprofile.presentation.view.signIn.SignInExternalActionState;
import com.bralenor.domprofile.presentation.view.signIn.SignInState;
import com.bralenor.domprofile.presentation.view.signIn.SignInViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.signup.CreateEnrollingTextKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsContentData;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsContentKt;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInActionState;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInState;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewKt;
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domservicemethod.component.SMSegmentedControlKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardActionState;
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreActionState;
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeData;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState;
import com.bralenor.domservicemethod.view.ChooseDispatchTypeViewKt;
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreViewKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodSectionKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domtracker.presentation.components.CreateCOT3OfferViewKt;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetData;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetKt;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationAction;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationData;
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackAction;
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackData;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerActionState;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayState;
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.OrderTrayTab;
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.OrderTrayTabsKt;
import com.bralenor.domtracker.presentation.view.TermsOfUseBottomSheetComponentKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.domtracker.presentation.viewModel.TrackerTrayViewModel;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileData;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileState;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardAction;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;
import com.bralenor.loyalty.presentation.data.BandJumperOrderData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Runs one of several composable lambda bodies, chosen by index, with two captured values and a captured int.
public final class PersonalInfoComposableFunction2 implements Function2 {
    /**
     * Captured int, forwarded unchanged to the chosen method and not interpreted here. It goes
     * third in most cases but second in case 19.
     */
    public final int changed;
    /**
     * Cast at invoke time to the first parameter type of the selected method, for example
     * PersonalInfoViewModel for index 0 or OrderTrayTab for index 19.
     */
    public final Object firstArg;
    /**
     * Chooses the invoke branch. Values 0–23 are listed, and every other value runs the default
     * SeamlessTile branch.
     */
    public final int index;
    /**
     * Cast at invoke time to the second object parameter of the selected method. It can itself be
     * a callback, such as a Function1 in cases 8 and 9 or a Function2 in case 10.
     */
    public final Object secondArg;

    /**
     * Builds only the tab-title variant. The index is fixed at 19, and the a1 value becomes
     * secondArg so that case 19 can pass it after the int.
     */
    public PersonalInfoComposableFunction2(OrderTrayTab orderTrayTab, int i, a1 state) {
        this.index = 19;
        this.firstArg = orderTrayTab;
        this.changed = i;
        this.secondArg = state;
    }

    /**
     * The ints arrive as changed, then index; i2 becomes index and i becomes changed, so swapping
     * them selects the wrong branch. For example, (vm, 5, 0, ext) gives index 0 and changed 5, and
     * invoke(composer, 3) then calls PersonalInfoView$lambda$0(vm, ext, 5, composer, 3).
     */
    public PersonalInfoComposableFunction2(Object obj, int i, int i2, Object obj2) {
        this.index = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.changed = i;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer. Any other type
     * throws ClassCastException, and a null second argument throws NullPointerException when
     * unboxed. Casting a null captured value succeeds, so a null firstArg or secondArg reaches the
     * called method as null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only index is read here. The received Composer and int are forwarded untouched along
        // with the captured fields, and the called method's return value becomes invoke's result.
        switch (this.index) {
            case 0:
                return PersonalInfoViewKt.PersonalInfoView$lambda$0((PersonalInfoViewModel) this.firstArg, (PersonalInfoExternalActionState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SignInViewKt.signInView$lambda$0((SignInViewModel) this.firstArg, (SignInExternalActionState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SinglePageSignInViewContentKt.SinglePageSignInViewContent$lambda$0((SignInState) this.firstArg, (SignInActionState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Both captured values must be Function0 here. This class passes them on as
                // callbacks and does not call them itself.
                return CreateEnrollingTextKt.lambda$1964199314$lambda$0((Function0) this.firstArg, (Function0) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CongratulationsContentKt.renderCongratulationsContent$lambda$2((CongratulationsContentActionState) this.firstArg, (CongratulationsContentData) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return TakeOverSignInViewKt.TakeOverSignInContent$lambda$24((TakeOverSignInState) this.firstArg, (TakeOverSignInActionState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SMSegmentedControlKt.SMSegmentedControl$lambda$10((DispatchType) this.firstArg, (SegmentedControlActionState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ChooseDispatchTypeViewKt.createServiceMethodCardComposable$lambda$3((DispatchTypeData) this.firstArg, (ServiceMethodCardActionState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ChooseCarryoutStoreViewKt.actionStateHandleContent$lambda$8((ChooseCarryoutStoreActionState) this.firstArg, (Function1) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ConfirmCarryoutTypeCarryoutMethodSectionKt.renderCarryoutMethodSection$lambda$3((ConfirmCarryoutTypeCarryoutMethodState) this.firstArg, (Function1) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return LegalAndDisclosureViewKt.createWebLinksSection$lambda$0((List) this.firstArg, (Function2) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return CreateCOT3OfferViewKt.CreateCOT3OfferView$lambda$3((COTAutoClaimTiles) this.firstArg, (String) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return BounceBackBottomSheetKt.lambda$458880635$lambda$2((BounceBackBottomSheetData) this.firstArg, (BounceBackAction) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Shares BounceBackBottomSheetData as firstArg with case 12 but expects a
            // BounceBackConfirmationAction instead of a BounceBackAction as secondArg, so the same
            // captured pair cannot be used with both indices.
            case 13:
                return BounceBackBottomSheetKt.lambda$1160130574$lambda$5((BounceBackBottomSheetData) this.firstArg, (BounceBackConfirmationAction) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return BounceBackConfirmationComponentKt.BounceBackConfirmationComponent$lambda$18((BounceBackConfirmationData) this.firstArg, (BounceBackConfirmationAction) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return BounceBackComponentKt.BounceBackComponent$lambda$3((BounceBackData) this.firstArg, (BounceBackAction) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // ClaimRewardsBannerActionState is firstArg here but secondArg in case 21, where it is
            // paired with a ClaimRewardsBannerState.
            case 16:
                return ClaimRewardsBannerKt.lambda$856152800$lambda$5((ClaimRewardsBannerActionState) this.firstArg, (String) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Here the String is firstArg and the List is secondArg, the reverse of case 10, where
            // the List comes first.
            case 17:
                return CallToActionCardKt.CallToActionCard$lambda$2((String) this.firstArg, (List) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Unlike its neighbours, this calls the named method recomposeUpdatesTray, with the
            // same five-argument shape.
            case 18:
                return UpdatesTrayKt.recomposeUpdatesTray((TrackerTrayViewModel) this.firstArg, (UpdatesTrayState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // The only case that passes the captured int before secondArg. The a1 value from the
            // three-argument constructor goes third.
            case 19:
                return OrderTrayTabsKt.TabTitleContent$lambda$19$lambda$18((OrderTrayTab) this.firstArg, this.changed, (a1) this.secondArg, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return TermsOfUseBottomSheetComponentKt.lambda$1471159596$lambda$5((TermsOfUseViewModel) this.firstArg, (Function0) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return TrackerViewPageKt.CreateClaimRewardsBanner$lambda$21((ClaimRewardsBannerState) this.firstArg, (ClaimRewardsBannerActionState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return BandJumperKt.lambda$220675746$lambda$3((String) this.firstArg, (BandJumperOrderData) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return LoyaltyItemTileKt.LoyaltyItemTile$lambda$5((LoyaltyItemTileData) this.firstArg, (LoyaltyItemTileState) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Runs for 24 and every unlisted index, casting firstArg to String and secondArg to
            // LoyaltyPerksCardAction.
            default:
                return LoyaltyPerksCardKt.SeamlessTile$lambda$1((String) this.firstArg, (LoyaltyPerksCardAction) this.secondArg, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
