/*
 * Packs a deferred call to one of thirty static functions, spread over the loyalty,
 * product-builder, profile, service-method, settings and tracker packages, into one object. A
 * constructor stores four arguments as Object, two int values and a case number, and every field
 * is final, so nothing changes afterwards. When invoke runs, it switches on the case number and
 * casts each stored argument to the type its target expects. It then appends the two stored ints
 * and the two values given to invoke, and returns whatever the target returns. A case number
 * paired with arguments of the wrong types fails only later, with a ClassCastException inside
 * invoke.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally;

import android.content.Context;

import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.lazy.b;
import androidx.compose.material3.ce;
import androidx.compose.ui.platform.g2;
import androidx.compose.ui.s;

import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.domcommons.domain.models.tracker.OrderInformation;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardState;
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryNavigationKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionState;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionState;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionState;
import com.bralenor.domprofile.presentation.actions.DOMProfileExternalActions;
import com.bralenor.domprofile.presentation.state.SignUpFormState;
import com.bralenor.domprofile.presentation.view.signIn.SignInActionState;
import com.bralenor.domprofile.presentation.view.signIn.SignInState;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.signup.SignUpActionState;
import com.bralenor.domprofile.presentation.view.signup.SignupFormKt;
import com.bralenor.domprofile.presentation.view.signup.SignupViewKt;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;
import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardActionState;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardData;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardKt;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardState;
import com.bralenor.domservicemethod.component.timePicker.DOMTimePickerKt;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreAction;
import com.bralenor.domservicemethod.models.DOMTimePickerActions;
import com.bralenor.domservicemethod.models.DOMTimePickerData;
import com.bralenor.domservicemethod.models.DOMTimePickerState;
import com.bralenor.domservicemethod.models.DatePickerAction;
import com.bralenor.domservicemethod.models.DatePickerData;
import com.bralenor.domservicemethod.models.DatePickerState;
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionAction;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionData;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;
import com.bralenor.domsettings.domain.SettingsViewUiData;
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.TrackerOrderComponentV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayState;
import com.bralenor.domtracker.presentation.state.TrackerState;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageState;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperAction;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperData;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperState;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.DefaultDealsComponentKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.DropsDealsComponentKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.MemberExclusiveDealsComponentKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileAction;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileData;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileState;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyPoints.LoyaltyPointsTallySectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersKt;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksActions;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksData;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksState;
import com.bralenor.loyalty.presentation.data.LoyaltyPointsData;
import com.bralenor.loyalty.presentation.data.LoyaltyPointsUIModel;
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState;
import com.bralenor.loyalty.presentation.states.LoyaltyPointsState;
import com.bralenor.loyalty.presentation.states.LoyaltyQuestionsAndAnswersState;
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel;

import java.util.Map;

import kotlin.jvm.functions.l;
import kotlin.jvm.functions.p;

/**
 * Implements the two-argument invoke of p, so an instance can be passed wherever a p is expected;
 * case 14 accepts a p as its fourth argument, so one instance of this class can be nested inside
 * another.
 */
public final class ComposableSectionLambda implements p {
    /**
     * Selects the branch in invoke. The values 0 to 28 each have their own case. Any other value,
     * negatives included, falls through to the default branch and calls
     * invokeLoyaltyQuestionsAndAnswers.
     */
    public final int caseIndex;
    /**
     * Captured arguments are held as Object and cast only in invoke, and their position in the
     * target call depends on the case. For example, arg1 is passed first in cases 2, 12 and 22 to
     * 24, and second in every other case.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Usually the first argument of the target, and cast to s in most cases. It goes second in
     * cases 2 and 22 to 24, and fourth in case 12, the only case that passes it last.
     */
    public final Object arg0;
    /**
     * Passed unchanged as the fifth argument of every target, right after the four captured
     * arguments; this class never reads it for any other purpose.
     */
    public final int changed;
    /**
     * Passed unchanged as the sixth argument of every target; the two values given to invoke
     * follow it as the seventh and eighth.
     */
    public final int changedMask;

    /**
     * Fixes the case number at 12 and takes typed arguments in the order
     * updateSelectableOptionCard expects them, with arg0 last, so wrong types for this case are
     * rejected at compile time. invoke still casts them back from Object.
     */
    public ComposableSectionLambda(SelectableOptionCardData arg1, SelectableOptionCardState arg2, SelectableOptionCardActionState arg3, s arg0, int changed, int changedMask) {
        this.caseIndex = 12;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg0 = arg0;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The parameter order, arg1 before arg0, matches the call order of cases 2 and 22 to 24, where
     * arg1 is the target's first argument. arg0 must be an s here, but arg1 to arg3 stay unchecked
     * until invoke casts them for the chosen case.
     */
    public ComposableSectionLambda(Object arg1, s arg0, Object arg2, Object arg3, int changed, int changedMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * General form, with arguments in field order. Nothing here checks that caseIndex lies in 0 to
     * 28 or that the arguments fit that case, so a wrong pairing fails only when invoke casts, and
     * an out-of-range index quietly selects the default branch.
     */
    public ComposableSectionLambda(Object arg0, Object arg1, Object arg2, Object arg3, int changed, int changedMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Every branch casts obj to androidx.compose.runtime.p and unboxes obj2 from Integer, so a
     * null obj2 throws NullPointerException and a non-Integer obj2 throws ClassCastException
     * before the target runs. The fields are only read here, so repeated calls replay the same
     * captured arguments with new per-call values.
     */
    @Override // kotlin.jvm.functions.p
    public final Object invoke(Object obj, Object obj2) {
        // For example, an instance built by the first constructor has caseIndex 12, so invoke(c,
        // 7) becomes updateSelectableOptionCard(arg1, arg2, arg3, arg0, changed, changedMask, c,
        // 7).
        switch (this.caseIndex) {
            // The target sits in this package, so it needs no import. arg0 goes first and arg1 to
            // arg3 follow in order, the layout most cases share.
            case 0:
                return RewardsPointsTallyKt.invokeRewardsPointsTally((s) this.arg0, (RewardsPointsTallyData) this.arg1, (RewardsPointsTallyState) this.arg2, (RewardsPointsTallyAction) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Here arg0 is cast to ce rather than s. arg1 and arg2 are both String, so swapping
            // them at construction still compiles and only changes what the target receives.
            case 1:
                return TopSummaryNavigationKt.topSummaryNavigationContent((ce) this.arg0, (String) this.arg1, (String) this.arg2, (kotlin.jvm.functions.a) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // One of the cases where arg1 leads, cast to b, followed by arg0 as the s.
            case 2:
                return BaseSelectorSectionKt.composeBaseSelectorSection((b) this.arg1, (s) this.arg0, (BaseSelectorSectionData) this.arg2, (BaseSelectorSectionAction) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Cases 3 and 5 call a function named optionsSelectorRow in two different classes,
            // each starting with a b0 instead of an s; only the case number decides which class's
            // version runs.
            case 3:
                return CheeseSelectorSectionKt.optionsSelectorRow((b0) this.arg0, (CheeseSelectorSectionData) this.arg1, (CheeseSelectorSectionAction) this.arg2, (CheeseSelectorSectionState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Takes the same three cheese types as case 3, in the same order; only the leading
            // argument's type differs, s here instead of b0.
            case 4:
                return CheeseSelectorSectionKt.cheeseSelectorSection((s) this.arg0, (CheeseSelectorSectionData) this.arg1, (CheeseSelectorSectionAction) this.arg2, (CheeseSelectorSectionState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 5:
                return SauceSelectorSectionKt.optionsSelectorRow((b0) this.arg0, (SauceSelectorSectionData) this.arg1, (SauceSelectorSectionAction) this.arg2, (SauceSelectorSectionState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Mirrors case 4 for the sauce types, in the same way that case 5 mirrors case 3.
            case 6:
                return SauceSelectorSectionKt.sauceSelectorSection((s) this.arg0, (SauceSelectorSectionData) this.arg1, (SauceSelectorSectionAction) this.arg2, (SauceSelectorSectionState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 7:
                return ToppingsSelectorSectionKt.toppingsSelectorSectionUpdate((s) this.arg0, (ToppingsSelectorSectionData) this.arg1, (ToppingsSelectorSectionAction) this.arg2, (ToppingsSelectorSectionState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // arg3 is cast to g2 here, the only case that uses that type.
            case 8:
                return SinglePageSignInViewContentKt.emailVerificationFieldContent((s) this.arg0, (SignInState) this.arg1, (SignInActionState) this.arg2, (g2) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // arg2 is cast to the raw Map type, so its key and value types are not checked by this
            // cast.
            case 9:
                return SignupFormKt.recomposeSignupForm((SignUpFormState) this.arg0, (SignUpActionState) this.arg1, (Map) this.arg2, (StrictPasswordState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // arg2 must be an l and arg3 an a; stored in swapped order, they fail the cast with a
            // ClassCastException.
            case 10:
                return SignupViewKt.showSignupView((SignUpViewModel) this.arg0, (DOMProfileExternalActions) this.arg1, (l) this.arg2, (kotlin.jvm.functions.a) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 11:
                return DatePickerKt.recomposeDatePicker((s) this.arg0, (DatePickerData) this.arg1, (DatePickerState) this.arg2, (DatePickerAction) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // The only case that moves arg0 to the last of the four captured positions, matching
            // the first constructor's parameter order.
            case 12:
                return SelectableOptionCardKt.updateSelectableOptionCard((SelectableOptionCardData) this.arg1, (SelectableOptionCardState) this.arg2, (SelectableOptionCardActionState) this.arg3, (s) this.arg0, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 13:
                return DOMTimePickerKt.updateDOMTimePicker((s) this.arg0, (DOMTimePickerData) this.arg1, (DOMTimePickerActions) this.arg2, (DOMTimePickerState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // arg3 is cast to p, the interface this class implements, so another instance of this
            // class is an accepted value.
            case 14:
                return DeliveryAddressFormUseOtherSectionKt.updateDeliveryAddressFormUseOtherSection((s) this.arg0, (DeliveryAddressFormUseOtherSectionData) this.arg1, (DeliveryAddressFormUseOtherSectionAction) this.arg2, (p) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // As in cases 10, 16 and 20, arg0 is a view model rather than an s.
            case 15:
                return SearchCarryoutStoreTypeaheadViewKt.searchCarryoutStoreTypeaheadView((SearchCarryoutStoreViewModel) this.arg0, (SearchCarryoutStoreAction) this.arg1, (DispatchType) this.arg2, (kotlin.jvm.functions.a) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Cases 16 and 17 both call into SettingsViewKt. Case 16 needs a Context in arg3,
            // while case 17 takes two String values and an l.
            case 16:
                return SettingsViewKt.settingsView((SettingsViewModel) this.arg0, (SettingsViewUiData) this.arg1, (DOMSettingsExternalActions) this.arg2, (Context) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 17:
                return SettingsViewKt.cellItem((s) this.arg0, (String) this.arg1, (String) this.arg2, (l) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // None of the four captured arguments is cast to s in this case.
            case 18:
                return TrackerOrderComponentV2Kt.recomposeTrackOrderComponent((TrackerState) this.arg0, (TrackerActionState) this.arg1, (TrackerThemeOptions) this.arg2, (OrderInformation) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 19:
                return HelpTrayKt.helpTrayContent((HelpTrayState) this.arg0, (kotlin.jvm.functions.a) this.arg1, (l) this.arg2, (Context) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // The navigation p is written in full because the simple name p already refers to the
            // imported kotlin.jvm.functions.p, and androidx.compose.runtime.p is also written in
            // full in every branch.
            case 20:
                return TrackerViewPageKt.buildTrackerContent((TrackerViewPageState) this.arg0, (TrackerPageViewModel) this.arg1, (androidx.navigation.p) this.arg2, (FullScreenDelegate) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 21:
                return BandJumperKt.bandJumperContent((s) this.arg0, (BandJumperData) this.arg1, (BandJumperState) this.arg2, (BandJumperAction) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Cases 22 to 24 share one layout: a LoyaltyDealsUiModel subtype from arg1, then arg0,
            // then the same action and state types. The case number must match the subtype stored
            // in arg1; a Default stored under case 23 fails the Drops cast.
            case 22:
                return DefaultDealsComponentKt.loyaltyDealsSectionCardDefaultContent((LoyaltyDealsUiModel.Default) this.arg1, (s) this.arg0, (LoyaltyDealsCardAction) this.arg2, (LoyaltyDealsCardState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 23:
                return DropsDealsComponentKt.loyaltyDealsSectionCardDropsContent((LoyaltyDealsUiModel.Drops) this.arg1, (s) this.arg0, (LoyaltyDealsCardAction) this.arg2, (LoyaltyDealsCardState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 24:
                return MemberExclusiveDealsComponentKt.renderLoyaltyDealsSectionCardMemberExclusive((LoyaltyDealsUiModel.MemberExclusive) this.arg1, (s) this.arg0, (LoyaltyDealsCardAction) this.arg2, (LoyaltyDealsCardState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 25:
                return LoyaltyItemTileKt.loyaltyItemTileEntry((s) this.arg0, (LoyaltyItemTileData) this.arg1, (LoyaltyItemTileState) this.arg2, (LoyaltyItemTileAction) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 26:
                return LoyaltyPerksSectionKt.recomposePerksSection((s) this.arg0, (LoyaltyPerksData) this.arg1, (LoyaltyPerksActions) this.arg2, (LoyaltyPerksState) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Cases 27 and 28 call the same class with the same first, second and fourth types,
            // and differ only in arg2: a LoyaltyPointsUIModel here and a LoyaltyPointsState in
            // case 28.
            case 27:
                return LoyaltyPointsTallySectionKt.loyaltyPointsTallyContentComposable((s) this.arg0, (LoyaltyPointsData) this.arg1, (LoyaltyPointsUIModel) this.arg2, (kotlin.jvm.functions.a) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 28:
                return LoyaltyPointsTallySectionKt.loyaltyPointsTallySectionComposable((s) this.arg0, (LoyaltyPointsData) this.arg1, (LoyaltyPointsState) this.arg2, (kotlin.jvm.functions.a) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Catches every caseIndex outside 0 to 28, so an index such as 29 or -1 lands here
            // instead of raising an error, and fails only if the stored arguments do not fit these
            // four types.
            default:
                return LoyaltyQuestionsAndAnswersKt.invokeLoyaltyQuestionsAndAnswers((s) this.arg0, (LoyaltyQuestionsAndAnswersState) this.arg1, (LoyaltyNotificationState) this.arg2, (kotlin.jvm.functions.a) this.arg3, this.changed, this.changedMask, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
        }
    }
}
