/*
 * Pairs a held b0 controller with one argument to form a navigation lambda. The selector, fixed at
 * construction, decides the target function and the argument type. Selectors 0 to 4 navigate by
 * String through the bottom navigation files. Later selectors pass form data, store models, toast
 * data, dispatch types or f0 values to product, order settings, service method and tracker
 * navigation functions. Any selector beyond 15 reaches the order tray function.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.navigation.b0;
import androidx.navigation.f0;

import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData;
import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavigationKt;
import com.bralenor.domproduct.presentation.data.rePizza.RePizzaViewDataParcelable;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData;
import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.OrderTrayBottomSheetKt;

import kotlin.jvm.functions.Function1;

// Shared one-argument navigation lambda; the selector picks which body runs.
public final class NavigationRouteDispatcher implements Function1 {

    public final int selector;
    /**
     * Passed as the first argument to every target, so a single instance always acts on the
     * controller it was built with.
     */
    public final b0 navController;

    public NavigationRouteDispatcher(b0 navController, int selector) {
        this.selector = selector;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object firstArgument) {
        switch (selector) {
            case 0:
                // Selectors 0 to 4 all take a String argument, so a null passes the cast while any
                // other type throws ClassCastException.
                return DOMBottomNavKt.navigateToRoute(navController, (String) firstArgument);
            case 1:
                return DOMBottomNavigationKt.navigateToLoyaltyWithDeepLinkDeal(navController, (String) firstArgument);
            case 2:
                return DOMBottomNavigationKt.navigateToExternalDealFromProducts(navController, (String) firstArgument);
            case 3:
                return DOMBottomNavigationKt.navigateToExternalDealFromLoyalty(navController, (String) firstArgument);
            case 4:
                return DOMBottomNavigationKt.navigateToExternalDealDetails(navController, (String) firstArgument);
            case 5:
                // Here and in selector 15, the argument is an f0 rather than a route or data
                // object.
                return DOMFullScreenNavigationKt.applyNavigationOptions(navController, (f0) firstArgument);
            case 6:
                return ProductNavigationKt.navigateToRePizza(navController, (RePizzaViewDataParcelable) firstArgument);
            case 7:
                return OrderSettingsNavigationKt.navigateToChooseStore(navController, (SearchCarryoutStoreFormData) firstArgument);
            case 8:
                return OrderSettingsNavigationKt.navigateToChooseStoreFromForm(navController, (SearchCarryoutStoreFormData) firstArgument);
            case 9:
                return OrderSettingsNavigationKt.navigateToConfirmCarryout(navController, (StoreUiModel) firstArgument);
            case 10:
                // Selectors 10 and 14 both take ToastQueueSourceData but call different functions,
                // in OrderSettingsNavigationKt and ServiceMethodNavigationKt.
                return OrderSettingsNavigationKt.popOnToast(navController, (ToastQueueSourceData) firstArgument);
            case 11:
                return OrderSettingsNavigationKt.navigateToCarryoutFromAddress(navController, (DeliveryAddressFullAddressData) firstArgument);
            case 12:
                return ServiceMethodNavigationKt.navigateToDispatchType(navController, (DispatchType) firstArgument);
            case 13:
                return ServiceMethodNavigationKt.navigateToConfirmDelivery(navController, (DeliveryAddressFullAddressData) firstArgument);
            case 14:
                return ServiceMethodNavigationKt.popOnToastDismiss(navController, (ToastQueueSourceData) firstArgument);
            case 15:
                return TrackerNavigationKt.navigateToSearchRoute(navController, (f0) firstArgument);
            // Handles selector 16 and every value not matched above. For example, selector 30 with
            // a String also calls OrderTrayBottomSheetKt.navigateToRoute.
            default:
                return OrderTrayBottomSheetKt.navigateToRoute(navController, (String) firstArgument);
        }
    }

}
