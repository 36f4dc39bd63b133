/*
 * Turns an index and two captured objects into a Kotlin one-argument function that can act as any
 * of thirty callbacks across the product, profile, service method, settings, tracker, future order
 * and loyalty code. Both captured values and the argument are held as Object, so invoke casts each
 * one to the types its chosen target expects, calls that static function and returns its result.
 * Nothing is checked at construction, so an instance built with non-null values of the wrong types
 * fails with ClassCastException only when invoked. The index alone decides both the target and
 * what data and extra mean.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection;

import android.content.Context;

import androidx.compose.foundation.lazy.v;
import androidx.compose.foundation.text.z0;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.k0;
import androidx.compose.ui.focus.k;
import androidx.compose.ui.platform.g2;

import com.bralenor.domnetworksdk.graphql.model.OrderConfirmationPageOffersQuery;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption;
import com.bralenor.domproduct.domain.model.Value;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewViewModels;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.view.CategoryListViewKt;
import com.bralenor.domproduct.presentation.view.ProductListViewKt;
import com.bralenor.domproduct.presentation.view.RecentItemsViewKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionKt;
import com.bralenor.domprofile.domain.model.ProfileSettingsActionState;
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsPageKt;
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState;
import com.bralenor.domprofile.presentation.utils.UpdateValidationType;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountAction;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountBottomSheetKt;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInActionState;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInState;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordFormKt;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsAction;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsData;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheetKt;
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;
import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionAction;
import com.bralenor.domservicemethod.models.DatePickerAction;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodAction;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSectionKt;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeActionState;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeViewKt;
import com.bralenor.domsettings.domain.LegalWebLinkUiModel;
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewAction;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewKt;
import com.bralenor.domtracker.domain.model.OrderTrackerInfo;
import com.bralenor.domtracker.domain.usecase.impl.CheckBounceBackOfferEligibilityUseCaseImpl;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateState;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewKt;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersActions;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponentKt;
import com.bralenor.ecommerce.order.models.tracker.TripData;
import com.bralenor.fragments.tracker.TrackerDtmInfoFragment;
import com.bralenor.futureorder.fragments.OrderTimingDialogFragment;
import com.bralenor.futureorder.viewmodel.OrderTimingViewModel;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewAction;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewKt;
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Shared one-argument callback; the index picks which generated function receives the two captured values. */
public final class RecentItemsProductsSectionLambda implements Function1 {
    /**
     * Values 0 to 28 each have a case, and any other value reaches the default.
     */
    public final int index;
    /**
     * Its type depends on the index: for example, it is a RecentItemsProductsSectionData in case
     * 0, a fragment in cases 27 and 28, and a use-case instance in case 24.
     */
    public final Object data;
    /**
     * The two captured values do not keep the same roles across cases: the b1 is data in cases 18,
     * 19, 23 and the default but extra in case 17, and the g2 is data in case 9 but extra in case
     * 10.
     */
    public final Object extra;

    /**
     * The selector comes first here, unlike the guest and non-located section callbacks, which
     * take it last.
     */
    public RecentItemsProductsSectionLambda(int index, Object data, Object extra) {
        this.index = index;
        this.data = data;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // A null data, extra or arg passes every reference-type cast below and reaches the target
        // as null; only a non-null value of the wrong type throws.
        switch (this.index) {
            case 0:
                // Cases 0, 1 and 14 take a v as the argument, paired with section data and an
                // action object; case 0 takes RecentItemsProductsSectionData as data while case 1
                // takes RecentItemsProducts.
                return RecentItemsProductsSectionKt.renderCategoryProducts$lambda$9$lambda$13$lambda$12((RecentItemsProductsSectionData) this.data, (RecentItemsProductsSectionAction) this.extra, (v) arg);
            case 1:
                return RecentItemsProductsSectionKt.renderRecentItemsProductsSectionData$lambda$2$lambda$15$lambda$1((RecentItemsProducts) this.data, (RecentItemsProductsSectionAction) this.extra, (v) arg);
            case 2:
                // Cases 2 to 5 share one shape: an actions or view-model holder as data, a
                // captured function as extra (a Function1 here, a Function0 in cases 3 to 5) and a
                // String argument.
                return RePizzaViewKt.invoke$lambda$19$lambda$15$lambda$10$lambda$6((RePizzaViewActions) this.data, (Function1) this.extra, (String) arg);
            case 3:
                return CategoryListViewKt.CategoryListView$lambda$9$lambda$2$lambda$0$lambda$0((CategoryListViewViewModels) this.data, (Function0) this.extra, (String) arg);
            case 4:
                return ProductListViewKt.ProductListView$lambda$9$lambda$2$lambda$0((ProductListViewAction) this.data, (Function0) this.extra, (String) arg);
            case 5:
                return RecentItemsViewKt.invoke$lambda$4$lambda$3((RecentItemsViewAction) this.data, (Function0) this.extra, (String) arg);
            case 6:
                // This is the only case with an Integer argument; the captured Value travels as
                // extra.
                return SidesOptionsSelectorSectionKt.invoke$lambda$23$lambda$22((SidesOptionsSelectorSectionAction) this.data, (Value) this.extra, (Integer) arg);
            case 7:
                // Both extra and arg are Strings here, so swapping them at construction would pass
                // every cast and hand the target the two strings in the wrong order.
                return ProfileSettingsPageKt.onDeleteAccountClicked$lambda$0((ProfileSettingsActionState) this.data, (String) this.extra, (String) arg);
            case 8:
                return DeleteAccountBottomSheetKt.DeleteAccountBottomSheet$lambda$3$lambda$2$lambda$0((DeleteAccountAction) this.data, (DeleteAccountUIState) this.extra, (String) arg);
            case 9:
                // Calls into the same target file as case 8, but with the g2 as data and the
                // DeleteAccountAction moved to extra.
                return DeleteAccountBottomSheetKt.DeleteAccountBottomSheet$lambda$3$lambda$2$lambda$1((g2) this.data, (DeleteAccountAction) this.extra, (String) arg);
            case 10:
                // Case 10 is the only case whose argument is a z0; case 11 reuses the same action
                // state with an EnterPasscodeState and a String.
                return EnterPasscodeViewKt.EnterPasscodeView$lambda$9$lambda$8((EnterPasscodeActionState) this.data, (g2) this.extra, (z0) arg);
            case 11:
                return EnterPasscodeViewKt.EnterPasscodeView$lambda$6$lambda$5((EnterPasscodeActionState) this.data, (EnterPasscodeState) this.extra, (String) arg);
            case 12:
                return FinishSignInViewKt.FinishSignInView$lambda$8$lambda$7((FinishSignInActionState) this.data, (FinishSignInState) this.extra, (String) arg);
            case 13:
                return SendResetPasswordFormKt.SendResetPasswordForm$lambda$7$lambda$6((Function2) this.data, (SendResetPasswordFormState) this.extra, (String) arg);
            case 14:
                return ProfileNotificationSettingsViewKt.renderList$lambda$7$lambda$6((ProfileNotificationSettingsData) this.data, (ProfileNotificationSettingsAction) this.extra, (v) arg);
            case 15:
                // Takes an Android Context captured as extra; case 22 also captures a Context as
                // extra.
                return PersonalInfoViewKt.AnimatedNonEditableField$lambda$3$lambda$2((PersonalInfoViewModel) this.data, (Context) this.extra, (UpdateValidationType) arg);
            case 16:
                // Cases 16 and 28 both take a Boolean argument.
                return SimplifiedSignUpBottomSheetKt.SimplifiedSignUpBottomSheet$lambda$0((SignUpViewModel) this.data, (String) this.extra, (Boolean) arg);
            case 17:
                // The argument is cast to Long; the DatePickerAction is data and the b1 is extra.
                return DatePickerKt.DatePicker$lambda$5$lambda$0((DatePickerAction) this.data, (b1) this.extra, (Long) arg);
            case 18:
                // Here the FullScreenDataState is the argument supplied at call time, not a
                // captured value.
                return ServiceMethodNavigationKt.ServiceMethodForm$lambda$21$lambda$20((b1) this.data, (ServiceMethodAction) this.extra, (FullScreenDataState) arg);
            case 19:
                return DeliveryAddressFormSectionKt.invoke$lambda$15((b1) this.data, (DeliveryAddressFormSectionAction) this.extra, (SearchViewBottomSheetOption) arg);
            case 20:
                return FutureTimeViewKt.FutureTimeContent$lambda$3$lambda$2$lambda$0((FutureTimeActionState) this.data, (k) this.extra, (String) arg);
            case 21:
                return LegalAndDisclosureViewKt.LegalAndDisclosureView$lambda$7$lambda$6((Function2) this.data, (LegalWebLinkUiModel) this.extra, (String) arg);
            case 22:
                return SettingsViewKt.SettingsView$lambda$7$lambda$6((DOMSettingsExternalActions) this.data, (Context) this.extra, (String) arg);
            case 23:
                // Case 23 and the default share the shape b1, action, k0, and differ only in the
                // action type and the target file.
                return DOMWebViewKt.DOMWebView$lambda$5$lambda$4((b1) this.data, (DOMWebViewAction) this.extra, (k0) arg);
            case 24:
                // Calls a static mapOffersData on the use-case class with the instance itself as
                // the first argument, so invoke returns the mapped result for the query Data it
                // receives, together with the captured String.
                return CheckBounceBackOfferEligibilityUseCaseImpl.mapOffersData((CheckBounceBackOfferEligibilityUseCaseImpl) this.data, (String) this.extra, (OrderConfirmationPageOffersQuery.Data) arg);
            case 25:
                return RealTimeUpdateViewKt.RealTimeUpdateView$lambda$7$lambda$6((Function1) this.data, (RealTimeUpdateState) this.extra, (String) arg);
            case 26:
                return ListOrdersComponentKt.ListOrdersListViewItem$lambda$0((ListOrdersActions) this.data, (OrderTrackerInfo) this.extra, (String) arg);
            case 27:
                // Cases 27 and 28 pass the fragment instance as data to static methods of its own
                // class, so the callback keeps that fragment referenced for as long as the
                // function object is alive.
                return TrackerDtmInfoFragment.onConsumerApiLoaded((TrackerDtmInfoFragment) this.data, (TripData) this.extra, (ConsumerApi) arg);
            case 28:
                return OrderTimingDialogFragment.onOrderTimingChanged((OrderTimingDialogFragment) this.data, (OrderTimingViewModel) this.extra, (Boolean) arg);
            // Reached by index 29 and by any out-of-range value; such a value has its captured
            // objects cast for LoyaltyWebViewKt instead of being rejected.
            default:
                return LoyaltyWebViewKt.LoyaltyWebView$lambda$7$lambda$6((b1) this.data, (LoyaltyWebViewAction) this.extra, (k0) arg);
        }
    }
}
