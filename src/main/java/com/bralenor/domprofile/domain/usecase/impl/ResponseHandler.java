/*
 * Packs thirty unrelated one-argument callbacks into one Function1 class, choosing among them with
 * an integer kind and a single captured target. Kinds 0 to 6, 13, 14, 17 and 20 pass a use case or
 * provider together with the Data of a matching GraphQL operation. Kinds 7, 11, 22, 24, 25 and the
 * default build Compose semantics from a captured state. Kinds 23 and 26 fill a LazyListScope, and
 * the remaining kinds forward a UI value to a view model or action holder. Every call depends on
 * kind and target matching what that case casts to.
 */
package com.bralenor.domprofile.domain.usecase.impl;

import android.webkit.WebView;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bralenor.domcommons.utils.ContactInfoValidationType;
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery;
import com.bralenor.domnetworksdk.graphql.model.CampusRegionsQuery;
import com.bralenor.domnetworksdk.graphql.model.CreateCartBasedOnStoreChangeMutation;
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery;
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureV2Query;
import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation;
import com.bralenor.domnetworksdk.graphql.model.OneTimeCodeTilesQuery;
import com.bralenor.domnetworksdk.graphql.model.RequestOneTimeCodeMutation;
import com.bralenor.domnetworksdk.graphql.model.ResetPasswordMutation;
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation;
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuOption;
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemKt;
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemState;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderAction;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderKt;
import com.bralenor.domprofile.presentation.utils.ValidationType;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardKt;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardState;
import com.bralenor.domservicemethod.component.timePicker.DOMTimePickerKt;
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsEvent;
import com.bralenor.domservicemethod.data.provider.CampusRegionProviderImpl;
import com.bralenor.domservicemethod.domain.usecase.cart.CartUseCaseImpl;
import com.bralenor.domservicemethod.models.DOMTimePickerActions;
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeActionState;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeViewKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domsettings.domain.usecase.GetLegalAndDisclosureContentUseCaseImpl;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewState;
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel;
import com.bralenor.domtracker.domain.featureFlag.impl.COT3OfferUseCaseImpl;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.components.eaPacksTile.EAPacksTileKt;
import com.bralenor.domtracker.presentation.components.eaPacksTile.EAPacksTileState;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayKt;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileKt;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileState;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponentKt;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersState;
import com.bralenor.domtracker.presentation.state.TrackerTrayUIState;
import com.bralenor.domtracker.presentation.view.TrackerViewPageAction;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileData;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ResponseHandler implements Function1 {
    /**
     * Stored as Object and cast inside each case; a mismatch with kind is only detected when
     * invoke runs, as a ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 to 28 each select a named case; every other value falls to the default.
     */
    public final int kind;

    /**
     * Neither argument is checked here; a null target passes every cast and reaches the selected
     * method as null.
     */
    public ResponseHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind selects the callback; target is the object captured for it
        switch (this.kind) {
            // Cases 0 to 6 each pair a profile use case with the Data of its own operation, so the
            // returned value is whatever that use case's mapping method produces.
            case 0:
                return FetchOTCTileUseCaseImpl.mapTilesData((FetchOTCTileUseCaseImpl) this.target, (OneTimeCodeTilesQuery.Data) obj);
            case 1:
                return GetCustomerEmailUseCaseImpl.mapCustomerData((GetCustomerEmailUseCaseImpl) this.target, (CustomerQuery.Data) obj);
            case 2:
                return RequestOneTimeCodeUseCaseImpl.mapRequestCodeData((RequestOneTimeCodeUseCaseImpl) this.target, (RequestOneTimeCodeMutation.Data) obj);
            case 3:
                return ResetPasswordUseCaseImpl.mapResetPasswordData((ResetPasswordUseCaseImpl) this.target, (ResetPasswordMutation.Data) obj);
            case 4:
                return SendResetPasswordUseCaseImpl.mapSendResetLinkData((SendResetPasswordUseCaseImpl) this.target, (SendResetPasswordLinkMutation.Data) obj);
            case 5:
                return SignInWithPasscodeUseCaseImpl.mapLoginData((SignInWithPasscodeUseCaseImpl) this.target, (LoginOneTimeCodeMutation.Data) obj);
            case 6:
                return UpdateContactInfoUseCaseImpl.mapUpdateContactInfoData((UpdateContactInfoUseCaseImpl) this.target, (UpdateContactInfoMutation.Data) obj);
            case 7:
                // Semantics cases such as this one receive the SemanticsPropertyReceiver as the
                // argument, while the state that describes the element comes from target.
                return SettingsItemKt.applySettingsItemSemantics((SettingsItemState) this.target, (SemanticsPropertyReceiver) obj);
            case 8:
                // Cases 8 and 27 forward a String to an action object, whereas cases 18 and 28
                // take a String with a view model as target.
                return TileHeaderKt.dispatchHeaderAction((TileHeaderAction) this.target, (String) obj);
            case 9:
                // Cases 9 and 21 both pass a validation type to a view model, but they use
                // different enum types, ValidationType here and ContactInfoValidationType there.
                return SendResetPasswordViewKt.onValidate((SendResetPasswordViewModel) this.target, (ValidationType) obj);
            case 10:
                // The cast is to the boxed Boolean, so a null argument passes the cast and reaches
                // the method.
                return EnterPasscodeViewKt.onPasscodeFocusChanged((EnterPasscodeActionState) this.target, (Boolean) obj);
            case 11:
                return SelectableOptionCardKt.applyOptionCardSemantics((SelectableOptionCardState) this.target, (SemanticsPropertyReceiver) obj);
            case 12:
                return DOMTimePickerKt.onTimeOptionSelected((DOMTimePickerActions) this.target, (DropdownMenuOption) obj);
            case 13:
                // Cases 13 and 14 follow the same target-plus-Data pattern as cases 0 to 6, for
                // the service-method provider and the cart use case.
                return CampusRegionProviderImpl.mapCampusRegionsData((CampusRegionProviderImpl) this.target, (CampusRegionsQuery.Data) obj);
            case 14:
                return CartUseCaseImpl.mapCreateCartData((CartUseCaseImpl) this.target, (CreateCartBasedOnStoreChangeMutation.Data) obj);
            case 15:
                // Expects a boxed Long; as with every cast here, null is not rejected at this
                // point.
                return FutureTimeViewKt.onDateSelected((FutureTimeActionState) this.target, (Long) obj);
            case 16:
                return OrderSettingsDetailsViewKt.onOrderSettingsEvent((OrderSettingsViewModel) this.target, (OrderSettingsEvent) obj);
            case 17:
                return GetLegalAndDisclosureContentUseCaseImpl.mapLegalAndDisclosureData((GetLegalAndDisclosureContentUseCaseImpl) this.target, (LegalAndDisclosureV2Query.Data) obj);
            case 18:
                return LegalAndDisclosureViewKt.dismissUrlErrorDialog((LegalAndDisclosureViewModel) this.target, (String) obj);
            case 19:
                // The WebView arrives as the argument and the state comes from target.
                return DOMWebViewKt.loadUrlInWebView((DOMWebViewState) this.target, (WebView) obj);
            case 20:
                return COT3OfferUseCaseImpl.mapAutoClaimTilesData((COT3OfferUseCaseImpl) this.target, (COTAutoClaimTilesQuery.Data) obj);
            case 21:
                return TrackerNavigationKt.validateContactInfo((TrackerViewModel) this.target, (ContactInfoValidationType) obj);
            case 22:
                return EAPacksTileKt.describeCodeForAccessibility((EAPacksTileState) this.target, (SemanticsPropertyReceiver) obj);
            case 23:
                // Cases 23 and 26 receive a LazyListScope, so these instances act as lazy list
                // content lambdas.
                return UpdatesTrayKt.buildOrderEventList((TrackerTrayUIState) this.target, (LazyListScope) obj);
            case 24:
                return StJudeTileKt.setCardImageDescription((StJudeTileState) this.target, (SemanticsPropertyReceiver) obj);
            case 25:
                return ListOrdersComponentKt.applyListCountSemantics((ListOrdersState) this.target, (SemanticsPropertyReceiver) obj);
            case 26:
                // Target is a raw Map, so neither its key nor its value types are checked at this
                // cast.
                return TrackerViewPageKt.buildPageItems((Map) this.target, (LazyListScope) obj);
            case 27:
                return TrackerViewPageKt.dispatchPageAction((TrackerViewPageAction) this.target, (String) obj);
            case 28:
                return LoyaltyDealsSectionKt.isBandJumperInitialEnabled((LoyaltyViewModel) this.target, (String) obj);
            // Catches any kind outside 0 to 28, so a mistyped kind reaches the loyalty tile
            // semantics method and then fails at the cast unless target happens to be
            // LoyaltyItemTileData.
            default:
                return LoyaltyItemTileKt.contentTitleSemanticsEntry((LoyaltyItemTileData) this.target, (SemanticsPropertyReceiver) obj);
        }
    }
}
