/*
 * Packs thirty no-argument callbacks into one Function0 type. Each instance holds one captured
 * object and an integer selector, and invoke() uses the selector to pick which static function
 * receives that object. Both values are final, so an instance runs the same branch on every call,
 * and invoke() returns whatever that function returns. The caller must pair each selector with an
 * object of the type its case casts to. The mismatch is not caught at construction and only fails
 * as a ClassCastException when invoke() runs.
 */
package com.bralenor.domproduct.presentation.sections.builder.floatbutton;

import androidx.compose.ui.focus.k;
import androidx.compose.ui.platform.g2;

import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewAction;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewAction;
import com.bralenor.domproduct.presentation.sections.builder.topbar.BuilderTopBarSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionKt;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodActionState;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodExternalActionState;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodViewKt;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeExternalActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsViewKt;
import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel;
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel;
import com.bralenor.domservicemethod.component.datePicker.DOMDatePickerDialogKt;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardActionState;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardKt;
import com.bralenor.domservicemethod.component.timePicker.DOMTimePickerKt;
import com.bralenor.domservicemethod.models.DOMTimePickerActions;
import com.bralenor.domservicemethod.models.DomDatePickerActions;
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBannerAction;
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBannerKt;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationViewModels;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodAction;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodStates;
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel;
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionAction;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionKt;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeViewKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel;
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel;
import com.bralenor.domtogglesdk.data.FeatureFlagProviderLaunchDarkly;
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider;
import com.bralenor.domtracker.infrastructure.di.DOMTrackerDI;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersActions;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponentKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageAction;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.fragments.LoyaltyWidgetFragment;
import com.bralenor.loadingscreen.HomeActivity;
import com.bralenor.loyalty.domain.models.ChallengeStatus;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionKt;

/**
 * Implementing Kotlin's Function0 lets an instance be passed wherever a no-argument function
 * returning Any? is expected. Its only state is the two fields below.
 */
public final class FloatButtonSectionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 have their own cases, and every other value,
     * negative or above 28, falls into the default ChallengeStatus branch.
     */
    public final int selector;
    /**
     * The single captured value, read again on every invoke(). Its runtime type must match the
     * cast in the branch that selector chooses. A null passes any of those casts and reaches the
     * target function as null.
     */
    public final Object argument;

    /**
     * Stores both values as given, with no check that the object fits the selector. A wrong
     * pairing surfaces only later, as a ClassCastException inside invoke().
     */
    public FloatButtonSectionLambda(final Object o, final int selector) {
        this.selector = selector;
        this.argument = o;
    }

    @Override
    public final Object invoke() {
        // One switch and one cast per call. Nothing is cached, so each invoke() calls the target
        // again with the same captured object.
        switch (this.selector) {
            // Selectors 0 to 3 serve the product builder and pizza screens. For example, new
            // FloatButtonSectionLambda(action, 0).invoke() becomes
            // BuilderFloatButtonSectionKt.invokeOnButtonClicked$lambda$3(action). That class has
            // no import, so it resolves within this package.
            case 0: {
                final BuilderFloatButtonViewAction builderFloatButtonViewAction = (BuilderFloatButtonViewAction)this.argument;
                return BuilderFloatButtonSectionKt.invokeOnButtonClicked$lambda$3(builderFloatButtonViewAction);
            }
            case 1: {
                final BuilderTopBarViewAction builderTopBarViewAction = (BuilderTopBarViewAction)this.argument;
                return BuilderTopBarSectionKt.onBackPressed$lambda$1(builderTopBarViewAction);
            }
            case 2: {
                final RePizzaViewModel rePizzaViewModel = (RePizzaViewModel)this.argument;
                return RePizzaViewKt.onSeeRecentPizzaClick$lambda$0(rePizzaViewModel);
            }
            case 3: {
                final ToppingsSelectorSectionAction toppingsSelectorSectionAction = (ToppingsSelectorSectionAction)this.argument;
                return ToppingsSelectorSectionKt.notifyAddMoreToppingsClicked$lambda$19(toppingsSelectorSectionAction);
            }
            // Selectors 4 to 8 carry a profile view model or action-state object into the matching
            // profile view's nested function. Cases 4 and 8 take view models, and cases 5 to 7
            // take action-state holders.
            case 4: {
                final SendResetPasswordViewModel sendResetPasswordViewModel = (SendResetPasswordViewModel)this.argument;
                return SendResetPasswordViewKt.SendResetPasswordView$lambda$65$lambda$58$lambda$56$sendEmail$lambda$43(sendResetPasswordViewModel);
            }
            case 5: {
                final ChooseOtpMethodActionState chooseOtpMethodActionState = (ChooseOtpMethodActionState)this.argument;
                return ChooseOtpMethodViewKt.ChooseOtpMethodView$lambda$80$lambda$71$lambda$67$lambda$66$onTermsAndConditionClicked$lambda$62(chooseOtpMethodActionState);
            }
            case 6: {
                final ChooseOtpMethodExternalActionState chooseOtpMethodExternalActionState = (ChooseOtpMethodExternalActionState)this.argument;
                return ChooseOtpMethodViewKt.ChooseOtpMethodView$lambda$79$lambda$70(chooseOtpMethodExternalActionState);
            }
            case 7: {
                final EnterPasscodeExternalActionState enterPasscodeExternalActionState = (EnterPasscodeExternalActionState)this.argument;
                return EnterPasscodeViewKt.EnterPasscodeView$lambda$100$lambda$99(enterPasscodeExternalActionState);
            }
            case 8: {
                final ProfileNotificationSettingsViewModel profileNotificationSettingsViewModel = (ProfileNotificationSettingsViewModel)this.argument;
                return ProfileNotificationSettingsViewKt.ProfileNotificationSettingsView$lambda$92$lambda$91$openNotificationPermissionSettings$lambda$38(profileNotificationSettingsViewModel);
            }
            // Selectors 9 to 16 pass service-method pickers, cards, banners and navigation
            // holders. Each case's cast must match the object given at construction, for example a
            // DomDatePickerActions for 9 or a ServiceMethodStates for 15.
            case 9: {
                final DomDatePickerActions domDatePickerActions = (DomDatePickerActions)this.argument;
                return DOMDatePickerDialogKt.DOMDatePickerDialog$lambda$0(domDatePickerActions);
            }
            case 10: {
                final SelectableOptionCardActionState selectableOptionCardActionState = (SelectableOptionCardActionState)this.argument;
                return SelectableOptionCardKt.SelectableOptionCard$lambda$4$lambda$3$invokeOnSelected$lambda$2$lambda$1(selectableOptionCardActionState);
            }
            case 11: {
                final DOMTimePickerActions domTimePickerActions = (DOMTimePickerActions)this.argument;
                return DOMTimePickerKt.DOMTimePicker$lambda$0(domTimePickerActions);
            }
            case 12: {
                final DeliveryNotAvailableBannerAction deliveryNotAvailableBannerAction = (DeliveryNotAvailableBannerAction)this.argument;
                return DeliveryNotAvailableBannerKt.DeliveryNotAvailableBanner$lambda$8$lambda$7$lambda$5(deliveryNotAvailableBannerAction);
            }
            case 13: {
                final OrderSettingsNavigationViewModels orderSettingsNavigationViewModels = (OrderSettingsNavigationViewModels)this.argument;
                return OrderSettingsNavigationKt.OrderSettingsNavigationView$lambda$20$lambda$19$lambda$18(orderSettingsNavigationViewModels);
            }
            case 14: {
                final ServiceMethodAction serviceMethodAction = (ServiceMethodAction)this.argument;
                return ServiceMethodNavigationKt.finishNavigation$lambda$2$lambda$0(serviceMethodAction);
            }
            case 15: {
                final ServiceMethodStates serviceMethodStates = (ServiceMethodStates)this.argument;
                return ServiceMethodNavigationKt.ServiceMethodCardView$lambda$11$lambda$10$lambda$9$collapseStates$lambda$5$lambda$4(serviceMethodStates);
            }
            case 16: {
                final DeliveryAddressFormUseOtherSectionAction deliveryAddressFormUseOtherSectionAction = (DeliveryAddressFormUseOtherSectionAction)this.argument;
                return DeliveryAddressFormUseOtherSectionKt.DeliveryAddressFormUseOtherSection$lambda$1$lambda$0(deliveryAddressFormUseOtherSectionAction);
            }
            // Unlike its neighbours, this case casts to the class k from the Compose focus
            // package, not to a view model or action holder. FutureTimeViewKt receives that object
            // directly.
            case 17: {
                final k focusManager = (k)this.argument;
                return FutureTimeViewKt.FutureOrderTimeCard$lambda$4$lambda$3$lambda$2(focusManager);
            }
            case 18: {
                final OrderSettingsViewModel orderSettingsViewModel = (OrderSettingsViewModel)this.argument;
                return OrderSettingsDetailsViewKt.LoadOrderSettingsSelectCard$lambda$24$completeOrderSettings(orderSettingsViewModel);
            }
            // This case casts to the class g2 from the Compose platform package. Passing any other
            // object with selector 19 throws ClassCastException before SearchCarryoutStoreViewKt
            // is reached.
            case 19: {
                final g2 softwareKeyboardController = (g2)this.argument;
                return SearchCarryoutStoreViewKt.SearchCarryoutStoreView$lambda$16(softwareKeyboardController);
            }
            // Selectors 20 to 22 hand a store-info, legal or settings view model to its view's
            // nested function. The view model is the one captured at construction, not one looked
            // up at call time.
            case 20: {
                final ShowStoreInfoViewModel showStoreInfoViewModel = (ShowStoreInfoViewModel)this.argument;
                return ShowStoreInfoViewKt.ShowStoreInfoView$lambda$12$lambda$11(showStoreInfoViewModel);
            }
            case 21: {
                final LegalAndDisclosureViewModel legalAndDisclosureViewModel = (LegalAndDisclosureViewModel)this.argument;
                return LegalAndDisclosureViewKt.LegalAndDisclosureView$lambda$8$lambda$7$lambda$6(legalAndDisclosureViewModel);
            }
            case 22: {
                final SettingsViewModel settingsViewModel = (SettingsViewModel)this.argument;
                return SettingsViewKt.SettingsView$lambda$11$dismissToast$lambda$1$lambda$0(settingsViewModel);
            }
            // This branch calls FeatureFlagProviderLaunchDarkly.withClientProvider instead of a
            // view's nested function. Every invoke() repeats that call with the same captured
            // provider and returns its result.
            case 23: {
                final LaunchDarklyClientProvider launchDarklyClientProvider = (LaunchDarklyClientProvider)this.argument;
                return FeatureFlagProviderLaunchDarkly.withClientProvider(launchDarklyClientProvider);
            }
            // The argument is cast to the class a in Koin's scope package and handed to
            // DOMTrackerDI.getPushToken$lambda$2. The scope used is the one captured when the
            // instance was built.
            case 24: {
                final org.koin.core.scope.a koinScope = (org.koin.core.scope.a)this.argument;
                return DOMTrackerDI.getPushToken$lambda$2(koinScope);
            }
            // Selectors 25 and 26 route tracker actions to the order list and tracker page
            // functions. Each takes its own action type, so the two cannot share an argument.
            case 25: {
                final ListOrdersActions listOrdersActions = (ListOrdersActions)this.argument;
                return ListOrdersComponentKt.ListOrdersContent$lambda$35$lambda$34(listOrdersActions);
            }
            case 26: {
                final TrackerViewPageAction trackerViewPageAction = (TrackerViewPageAction)this.argument;
                return TrackerViewPageKt.TrackerViewPage$lambda$8(trackerViewPageAction);
            }
            // Selectors 27 and 28 call static functions on LoyaltyWidgetFragment and HomeActivity.
            // Those functions receive the captured instance as an explicit parameter rather than
            // running on it as a receiver.
            case 27: {
                final LoyaltyWidgetFragment loyaltyWidgetFragment = (LoyaltyWidgetFragment)this.argument;
                return LoyaltyWidgetFragment.LoyaltyWidgetContent$lambda$2$lambda$1(loyaltyWidgetFragment);
            }
            case 28: {
                final HomeActivity homeActivity = (HomeActivity)this.argument;
                return HomeActivity.delegateOnBackPress$lambda$37$lambda$36(homeActivity);
            }
            // Reached for selector 29 and for any value outside 0 to 28. A mistaken selector
            // therefore lands here and throws ClassCastException unless the argument happens to be
            // a ChallengeStatus.
            default: {
                final ChallengeStatus challengeStatus = (ChallengeStatus)this.argument;
                return LoyaltyDealsSectionKt.LoyaltyDealsSection$lambda$5$lambda$4$lambda$3$createChallengeStatusState$lambda$2(challengeStatus);
            }
        }
    }
}
