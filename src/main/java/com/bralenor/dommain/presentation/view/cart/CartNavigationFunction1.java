/*
 * Holds the cart, checkout, payment, tracker, profile and terms view models together with flags,
 * state holders and callbacks, and hands all of them to CartNavigationKt.buildCartNavHost when
 * invoked with a z builder. It is a single-purpose one-argument function with no tag or branching.
 * All twenty-four captured values are forwarded unchanged in constructor order, followed by the
 * builder. Every field is final and set once, so repeated invocations build from the same captured
 * objects.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.navigation.b0;
import androidx.navigation.p;
import androidx.navigation.z;

import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel;
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel;
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CartNavigationFunction1 implements Function1 {
    public final boolean isScreenWideEnough;
    public final FullScreenDelegate tertiaryLabel;
    public final boolean onSavedAddressSelected;
    public final p currentBackStackEntry;
    public final boolean editAddressCallback;
    public final CartViewModel inputFieldLabel;
    public final b0 topAppBarState;
    public final ConfirmLocationViewModel isTipAdjusted;
    public final WaterfallUpsellViewModel isExpanded;
    public final boolean handleSelectTenderType;
    /**
     * Holds the CartUIState, passed to buildCartNavHost between handleSelectTenderType and
     * itemsImages.
     */
    public final CartUIState coroutineScope;
    public final List itemsImages;
    public final CheckoutViewModel initial;
    public final GooglePayViewModel manageAddressViewModel;
    public final TrackerPageViewModel addMoreItemsLabel;
    /**
     * The three x2 fields are filled from b1 constructor arguments. This compiles only because a
     * b1 is assignable to x2, so changing either type affects this capture.
     */
    public final x2 showTipIncreasedToast;
    public final x2 showPaymentMethodDialog;
    public final x2 showNoCvvDialog;
    public final VerifyAccountViewModel isMyStoreMenuLaunchedFromDeepLink;
    public final TermsOfUseViewModel mainErrorDialogTitle;
    public final TermsAndConditionsViewModel defaultErrorDialogSubTitle;
    public final CartNavigationActions timeSelectComposeActions;
    /**
     * Declaration order does not matter. buildCartNavHost receives tipLabel before buttonText,
     * matching the constructor.
     */
    public final Function1 buttonText;
    public final Function1 tipLabel;

    /**
     * Plain capture. The parameter order is the order buildCartNavHost expects, so a new parameter
     * has to be inserted at the same position in the invoke call. Note that showNoCvvDialog
     * precedes showTipIncreasedToast and showPaymentMethodDialog both here and in the call.
     */
    public CartNavigationFunction1(boolean isScreenWideEnough, FullScreenDelegate tertiaryLabel, boolean onSavedAddressSelected, p currentBackStackEntry, boolean editAddressCallback, CartViewModel inputFieldLabel, b0 topAppBarState, ConfirmLocationViewModel isTipAdjusted, WaterfallUpsellViewModel isExpanded, boolean handleSelectTenderType, CartUIState coroutineScope, List itemsImages, CheckoutViewModel initial, GooglePayViewModel manageAddressViewModel, TrackerPageViewModel addMoreItemsLabel, b1 showNoCvvDialog, b1 showTipIncreasedToast, b1 showPaymentMethodDialog, VerifyAccountViewModel isMyStoreMenuLaunchedFromDeepLink, TermsOfUseViewModel mainErrorDialogTitle, TermsAndConditionsViewModel defaultErrorDialogSubTitle, CartNavigationActions timeSelectComposeActions, Function1 tipLabel, Function1 buttonText) {
        this.isScreenWideEnough = isScreenWideEnough;
        this.tertiaryLabel = tertiaryLabel;
        this.onSavedAddressSelected = onSavedAddressSelected;
        this.currentBackStackEntry = currentBackStackEntry;
        this.editAddressCallback = editAddressCallback;
        this.inputFieldLabel = inputFieldLabel;
        this.topAppBarState = topAppBarState;
        this.isTipAdjusted = isTipAdjusted;
        this.isExpanded = isExpanded;
        this.handleSelectTenderType = handleSelectTenderType;
        this.coroutineScope = coroutineScope;
        this.itemsImages = itemsImages;
        this.initial = initial;
        this.manageAddressViewModel = manageAddressViewModel;
        this.addMoreItemsLabel = addMoreItemsLabel;
        this.showNoCvvDialog = showNoCvvDialog;
        this.showTipIncreasedToast = showTipIncreasedToast;
        this.showPaymentMethodDialog = showPaymentMethodDialog;
        this.isMyStoreMenuLaunchedFromDeepLink = isMyStoreMenuLaunchedFromDeepLink;
        this.mainErrorDialogTitle = mainErrorDialogTitle;
        this.defaultErrorDialogSubTitle = defaultErrorDialogSubTitle;
        this.timeSelectComposeActions = timeSelectComposeActions;
        this.tipLabel = tipLabel;
        this.buttonText = buttonText;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is cast to z; anything else throws ClassCastException before
        // buildCartNavHost runs.
        z graphBuilder = (z) obj;
        // Returns whatever buildCartNavHost returns, with the builder appended as the final
        // argument.
        return CartNavigationKt.buildCartNavHost(this.isScreenWideEnough, this.tertiaryLabel, this.onSavedAddressSelected, this.currentBackStackEntry, this.editAddressCallback, this.inputFieldLabel, this.topAppBarState, this.isTipAdjusted, this.isExpanded, this.handleSelectTenderType, this.coroutineScope, this.itemsImages, this.initial, this.manageAddressViewModel, this.addMoreItemsLabel, this.showNoCvvDialog, this.showTipIncreasedToast, this.showPaymentMethodDialog, this.isMyStoreMenuLaunchedFromDeepLink, this.mainErrorDialogTitle, this.defaultErrorDialogSubTitle, this.timeSelectComposeActions, this.tipLabel, this.buttonText, graphBuilder);
    }
}
