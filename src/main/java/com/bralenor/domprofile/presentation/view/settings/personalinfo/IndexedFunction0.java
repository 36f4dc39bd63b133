/*
 * Lets one Function0 class serve many parameterless callbacks across profile, service-method,
 * settings and tracker screens. An instance holds only the int given to its constructor. invoke
 * switches on that int, calls the matching static method in another class with no arguments, and
 * returns that method's result as an Object. Callers choose the behaviour purely by the number
 * they pass in, so every creator of an instance depends on the number-to-method table in invoke.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo;

import com.bralenor.domprofile.presentation.view.signIn.SignInActionState;
import com.bralenor.domservicemethod.component.EnterAddressManuallyButtonKt;
import com.bralenor.domservicemethod.component.SearchFieldBottomSheetKt;
import com.bralenor.domservicemethod.component.datePicker.DOMDatePickerDialogKt;
import com.bralenor.domservicemethod.data.choosedispatchtype.ChooseDispatchTypeAction;
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewAction;
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBannerAction;
import com.bralenor.domservicemethod.view.AddressTypePickerKt;
import com.bralenor.domservicemethod.view.PermissionRequestButtonKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSectionKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsActions;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsContinueButtonKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewAction;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationComponentKt;

// Runs one of several no-argument lambda bodies, chosen by index.
public final class IndexedFunction0 implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. It is final, so an instance keeps one behaviour for its whole
     * life, and two instances built with the same number do the same thing.
     */
    public final int index;

    /**
     * Accepts any int without checking it. Values outside 0–28 are not rejected here; they fall to
     * the default branch of invoke.
     */
    public IndexedFunction0(int i) {
        this.index = i;
    }

    /**
     * Takes no input and reads no state besides index, so its result comes entirely from the
     * chosen static method. For example, an instance built with 6 returns whatever
     * ChooseDispatchTypeAction.lambda$emptyAction$0 returns.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PersonalInfoExternalActionState.lambda$new$0();
            case 1:
                return PersonalInfoExternalActionState.lambda$new$1();
            case 2:
                return SignInActionState.lambda$emptyActionState$0();
            case 3:
                return EnterAddressManuallyButtonKt.EnterAddressManuallyButton$lambda$0();
            case 4:
                return SearchFieldBottomSheetKt.SearchFieldDOMBottomSheet$lambda$4$lambda$3();
            case 5:
                return DOMDatePickerDialogKt.DOMDatePickerDialog$lambda$1();
            case 6:
                return ChooseDispatchTypeAction.lambda$emptyAction$0();
            case 7:
                return ShowStoreInfoViewAction.lambda$new$0();
            case 8:
                return DeliveryNotAvailableBannerAction.lambda$emptyAction$0();
            case 9:
                return AddressTypePickerKt.ChipRow$lambda$4$lambda$0();
            case 10:
                return PermissionRequestButtonKt.PermissionRequestButton$lambda$0();
            case 11:
                return PermissionRequestButtonKt.PermissionRequestButton$lambda$2();
            case 12:
                return DeliveryAddressFormSectionKt.AddDeliveryAddressButton$lambda$102$lambda$101();
            case 13:
                return DeliveryAddressFormSectionKt.lambda$FullLandScapeDeliveryMethodForm$lambda$93();
            case 14:
                return DeliveryAddressFormSectionKt.AddDeliveryAddressButton$lambda$101$lambda$94();
            case 15:
                return DeliveryAddressFormSectionKt.textFieldColors$lambda$110$lambda$109();
            case 16:
                return OrderSettingsActions.lambda$noDeliveryOptionSelected$0();
            case 17:
                return OrderSettingsActions.lambda$new$10();
            case 18:
                return OrderSettingsContinueButtonKt.OrderSettingsContinueButton$lambda$6();
            case 19:
                return OrderSettingsDetailsViewKt.lambda$Details$lambda$7();
            case 20:
                return DeliveryTypeaheadContentKt.DeliveryTypeaheadContent$lambda$41$lambda$0();
            case 21:
                return LegalAndDisclosureViewKt.WebLinksList$lambda$37();
            case 22:
                return DOMWebViewAction.lambda$new$0();
            // Cases 23 to 27 all call TrackerActionState methods, but the method suffixes do not
            // follow index order: 23 calls $0, 24 calls $4, 25 calls $1, 26 calls $3 and 27 calls
            // $2. Renumbering either side changes which body runs.
            case 23:
                return TrackerActionState.lambda$new$0();
            case 24:
                return TrackerActionState.lambda$new$4();
            case 25:
                return TrackerActionState.lambda$new$1();
            case 26:
                return TrackerActionState.lambda$new$3();
            case 27:
                return TrackerActionState.lambda$new$2();
            case 28:
                return BounceBackConfirmationComponentKt.BounceBackConfirmationComponent$lambda$35$lambda$34();
            // Catches 29 and every other unlisted value, negatives included, so an unexpected
            // index runs this BounceBackConfirmationComponent body instead of failing. A new case
            // must go before this branch, and 29 keeps landing here unless it gets a case of its
            // own.
            default:
                return BounceBackConfirmationComponentKt.BounceBackConfirmationComponent$lambda$38$lambda$37();
        }
    }
}
