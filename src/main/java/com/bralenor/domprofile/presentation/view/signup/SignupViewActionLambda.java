/*
 * Packs up to two captured values and an integer id into one no-argument callback, so many
 * unrelated UI actions can share a single class: sign-up, service method, settings, tracker and
 * loyalty. The caller picks the id at construction and stores the captured values in first and
 * second. Later, invoke casts them to the types that id expects, forwards them to one static
 * helper and returns whatever that helper returns. All three fields are final, so one instance
 * runs the same branch on every call. The id alone decides which argument slot holds which type.
 */
package com.bralenor.domprofile.presentation.view.signup;

import android.content.Context;

import androidx.compose.material3.i4;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.platform.g2;
import androidx.navigation.b0;
import androidx.navigation.p;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domlocationsdk.domain.model.LatLng;
import com.bralenor.domprofile.presentation.state.SignUpFormState;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpActionState;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheetKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpContentKt;
import com.bralenor.domservicemethod.component.datePicker.DOMDatePickerDialogKt;
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData;
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState;
import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.models.DomDatePickerActions;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationState;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationViewModels;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodStates;
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel;
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreViewKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodAction;
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodViewKt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel;
import com.bralenor.domtracker.domain.model.SurveyInfo;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayState;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileKt;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileState;
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;
import com.bralenor.fragments.tracker.TrackerDtmInfoFragment;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksActions;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksData;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksState;
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel;
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel;
import com.bralenor.views.LoyaltyAccountCreationEncouragementView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.o;

public final class SignupViewActionLambda implements Function0 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    /**
     * First captured value, typed as Object. What it must really be depends on lambdaId: for
     * example a SignUpActionState for id 0, a Context for ids 18, 20 and 28, and a
     * TrackerDtmInfoFragment for ids 22 and 23.
     */
    public final Object first;
    /**
     * Second captured value, also typed as Object. For example it is a SignUpFormState for id 0, a
     * Context for ids 14 and 19, and a TrackerDtmInfoFragment for id 21. Swapping first and second
     * makes the casts in invoke fail.
     */
    public final Object second;

    /**
     * The branch id comes before the two values. Nothing is checked here: a value of the wrong
     * type is only caught when invoke casts it, which may be long after construction.
     */
    public SignupViewActionLambda(int i, Object obj, Object obj2) {
        this.lambdaId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Each branch applies checked casts to first and second, so a mismatched value throws
     * ClassCastException at call time. A null value passes the cast and reaches the helper as
     * null.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return SignupViewKt.onEmailFieldChanged((SignUpActionState) this.first, (SignUpFormState) this.second);
            // Id 1 is the only branch here that takes a FullScreenDelegate, with the p value in
            // second.
            case 1:
                return SimplifiedSignUpBottomSheetKt.closeFullScreenAndOpenLoyalty((FullScreenDelegate) this.first, (p) this.second);
            case 2:
                return SimplifiedSignUpContentKt.onSignUpFormStateChanged((SimplifiedSignUpActionState) this.first, (SignUpFormState) this.second);
            // Id 3 is the only date-picker branch; it passes DomDatePickerActions first and the i4
            // value second.
            case 3:
                return DOMDatePickerDialogKt.onConfirmClick((DomDatePickerActions) this.first, (i4) this.second);
            // Ids 4 to 7 go to navigation helpers. Ids 6 and 7 both call a toggleExpanded helper,
            // but from different files: id 6 takes an OrderSettingsNavigationState first and id 7
            // takes a ServiceMethodStates first.
            case 4:
                return OrderSettingsNavigationKt.navigateFromDetailsByDispatch$lambda$6((b0) this.first, (x2) this.second);
            case 5:
                return OrderSettingsNavigationKt.setupStoreAvailability((OrderSettingsNavigationViewModels) this.first, (OrderSettingsNavigationState) this.second);
            case 6:
                return OrderSettingsNavigationKt.toggleExpanded((OrderSettingsNavigationState) this.first, (g2) this.second);
            case 7:
                return ServiceMethodNavigationKt.toggleExpanded((ServiceMethodStates) this.first, (g2) this.second);
            case 8:
                return ChooseCarryoutStoreViewKt.onBannerActionClicked((ChooseCarryoutStoreViewModel) this.first, (ChooseCarryoutStoreViewAction) this.second);
            // Ids 9 and 10 both start with a ConfirmCarryoutTypeViewAction but differ in the
            // second value. Id 9 takes ConfirmCarryoutTypeViewData, while id 10 takes a Function1
            // callback.
            case 9:
                return ConfirmCarryoutTypeViewKt.onStoreInfoClick$lambda$3((ConfirmCarryoutTypeViewAction) this.first, (ConfirmCarryoutTypeViewData) this.second);
            case 10:
                return ConfirmCarryoutTypeViewKt.onConfirmCarryoutClicked$lambda$2((ConfirmCarryoutTypeViewAction) this.first, (Function1) this.second);
            case 11:
                return ConfirmDeliveryAddressViewKt.onConfirmDeliveryClick$lambda$3((ConfirmDeliveryAddressViewAction) this.first, (Function1) this.second);
            // Id 12 casts first to the Success subtype specifically, so any other
            // DeliveryAddressFormSavedAddressState value throws ClassCastException.
            case 12:
                return DeliveryAddressFormViewKt.onSavedAddressSelected((DeliveryAddressFormSavedAddressState.Success) this.first, (Function1) this.second);
            case 13:
                return EditServiceMethodViewKt.invokeContinueButtonClick((EditServiceMethodAction) this.first, (b1) this.second);
            case 14:
                return ShowStoreInfoViewContentKt.dialStorePhone$lambda$0((StoreUiModel) this.first, (Context) this.second);
            case 15:
                return LegalAndDisclosureNavigationKt.onUrlErrorDismiss$lambda$0((LegalAndDisclosureViewModel) this.first, (b0) this.second);
            // Ids 15 and 16 both take a b0 second, paired with a LegalAndDisclosureViewModel for
            // id 15 and a TrackerViewModel for id 16.
            case 16:
                return TrackerNavigationKt.newSearchAndNavigate((TrackerViewModel) this.first, (b0) this.second);
            case 17:
                return HelpTrayKt.invokeSurveyUrl((SurveyInfo) this.first, (Function1) this.second);
            // Ids 18 and 19 call two different openStoreInMaps helpers with the Context in
            // opposite slots: first for id 18 and second for id 19.
            case 18:
                return StoreInformationKt.openStoreInMaps((Context) this.first, (LatLng) this.second);
            case 19:
                return YourStoreTrayKt.openStoreInMaps((YourStoreTrayState) this.first, (Context) this.second);
            case 20:
                return StJudeTileKt.openCtaUrl((Context) this.first, (StJudeTileState) this.second);
            // Ids 21 to 23 call TrackerDtmInfoFragment helpers. Id 21 takes the ConsumerGoogleMap
            // first and the fragment second, while ids 22 and 23 take the fragment first.
            case 21:
                return TrackerDtmInfoFragment.trackAndMoveCameraToTrackingHotspot$lambda$12((ConsumerGoogleMap) this.first, (TrackerDtmInfoFragment) this.second);
            case 22:
                return TrackerDtmInfoFragment.animateToCameraPosition$lambda$8((TrackerDtmInfoFragment) this.first, (CameraPosition) this.second);
            case 23:
                return TrackerDtmInfoFragment.animateMapCamera$lambda$4((TrackerDtmInfoFragment) this.first, (CameraUpdate) this.second);
            case 24:
                return LoyaltyDealsSectionKt.invokeCreateStandardDealAction((LoyaltyDealsUiModel) this.first, (Function1) this.second);
            case 25:
                return LoyaltyPerksSectionKt.getVisibleDeals$lambda$3$lambda$2((LoyaltyPerksState) this.first, (LoyaltyPerksData) this.second);
            // Ids 26 and 27 both use a LoyaltyDealsPerkUiModel, but id 26 expects it second and id
            // 27 expects it first.
            case 26:
                return LoyaltyPerksSectionKt.onPerkCtaClicked$lambda$0((LoyaltyPerksActions) this.first, (LoyaltyDealsPerkUiModel) this.second);
            case 27:
                return LoyaltyPerksSectionKt.handleStandardDealClick$lambda$0((LoyaltyDealsPerkUiModel) this.first, (Function1) this.second);
            case 28:
                return LoyaltyAccountCreationEncouragementView.openAccountCreation((Context) this.first, (LoyaltyAccountCreationEncouragementView) this.second);
            // Every id outside 0 to 28, including negative ids, lands here. First is cast to o and
            // its a method is called with second as a CharSequence.
            default:
                return ((o) this.first).a((CharSequence) this.second);
        }
    }
}
