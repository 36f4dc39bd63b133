/*
 * Wraps three builder calls, CartViewKt.addCartLazyContent, DOMBottomNavigationKt.buildNavHost and
 * LegalAndDisclosureNavigationKt.buildNavGraph, behind a single-argument Function1. Each of the
 * three constructors hard-codes its variant (0, 1 or 2). Each spreads its arguments over the typed
 * flag and FullScreenDelegate fields, which every variant uses, and six untyped slots. invoke
 * casts the slots back for its branch. It appends its own argument as the last parameter, cast to
 * androidx.compose.foundation.lazy.v for variant 0 and to z otherwise.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.b1;
import androidx.compose.ui.focus.v;
import androidx.navigation.b0;
import androidx.navigation.z;

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions;
import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcart.presentation.state.DealUIState;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavigationKt;
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRouteFunction implements Function1 {
    // Selects which function invoke forwards the captured values to.
    public final int variant;
    public final boolean flag;
    /**
     * first to sixth change meaning per variant. For example, first is a b0 in variant 1, a
     * kotlin.jvm.functions.a in variant 2 and the CartUIState in variant 0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final FullScreenDelegate fullScreenDelegate;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ScreenRouteFunction(boolean flag, b0 navController, FullScreenDelegate fullScreenDelegate, WaterfallUpsellViewModel waterfallUpsellViewModel, DealsCompletionNavigateToCartUseCase dealsCompletionNavigateToCartUseCase, b1 state, b1 otherState, PDPV2ToggleFeatureFlagUseCase pdpV2ToggleFeatureFlagUseCase) {
        // Variant 1 stores its parameters in buildNavHost's order, placing the two b1 values in
        // fourth and fifth so invoke passes them along in that same order.
        this.variant = 1;
        this.flag = flag;
        this.first = navController;
        this.fullScreenDelegate = fullScreenDelegate;
        this.second = waterfallUpsellViewModel;
        this.third = dealsCompletionNavigateToCartUseCase;
        this.fourth = state;
        this.fifth = otherState;
        this.sixth = pdpV2ToggleFeatureFlagUseCase;
    }

    public ScreenRouteFunction(boolean flag, FullScreenDelegate fullScreenDelegate, kotlin.jvm.functions.a action, Function1 consumer, LegalAndDisclosureViewModel legalAndDisclosureViewModel, Function2 biConsumer, b0 navController, kotlin.jvm.functions.a finishAction) {
        // Variant 2 puts the b0 in fifth and the trailing kotlin.jvm.functions.a in sixth, and
        // buildNavGraph receives them in that order. Storing them in each other's slot would make
        // the casts in invoke throw ClassCastException.
        this.variant = 2;
        this.flag = flag;
        this.fullScreenDelegate = fullScreenDelegate;
        this.first = action;
        this.second = consumer;
        this.third = legalAndDisclosureViewModel;
        this.fourth = biConsumer;
        this.fifth = navController;
        this.sixth = finishAction;
    }

    public ScreenRouteFunction(CartUIState cartUIState, CartViewModel cartViewModel, FullScreenDelegate fullScreenDelegate, boolean flag, List list, DealUIState dealUIState, v focusTarget, DOMCartExternalActions domCartExternalActions) {
        this.variant = 0;
        this.first = cartUIState;
        this.second = cartViewModel;
        this.fullScreenDelegate = fullScreenDelegate;
        this.flag = flag;
        this.third = list;
        this.fourth = dealUIState;
        this.fifth = focusTarget;
        this.sixth = domCartExternalActions;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return CartViewKt.addCartLazyContent((CartUIState) this.first, (CartViewModel) this.second, this.fullScreenDelegate, this.flag, (List) this.third, (DealUIState) this.fourth, (v) this.fifth, (DOMCartExternalActions) this.sixth, (androidx.compose.foundation.lazy.v) obj);
            case 1:
                return DOMBottomNavigationKt.buildNavHost(this.flag, (b0) this.first, this.fullScreenDelegate, (WaterfallUpsellViewModel) this.second, (DealsCompletionNavigateToCartUseCase) this.third, (b1) this.fourth, (b1) this.fifth, (PDPV2ToggleFeatureFlagUseCase) this.sixth, (z) obj);
            default:
                return LegalAndDisclosureNavigationKt.buildNavGraph(this.flag, this.fullScreenDelegate, (kotlin.jvm.functions.a) this.first, (Function1) this.second, (LegalAndDisclosureViewModel) this.third, (Function2) this.fourth, (b0) this.fifth, (kotlin.jvm.functions.a) this.sixth, (z) obj);
        }
    }
}
