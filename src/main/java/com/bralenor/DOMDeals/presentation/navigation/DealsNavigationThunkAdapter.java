/*
 * Holds a b0 instance and exposes 30 no-argument actions on it as a Function0. Selectors 0 to 28
 * each pick one helper from the deals, bottom navigation, cart, more, product, sign-up or
 * order-settings code, and every other value falls to the last one. Every branch passes only the
 * stored b0, so what an instance does depends entirely on the selector and that one object.
 * invoke() returns whatever the chosen helper returns. The helpers named as parameter builders
 * also produce their result through this same path.
 */
package com.bralenor.domdeals.presentation.navigation;

import androidx.navigation.b0;

import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavigationKt;
import com.bralenor.dommain.presentation.view.cart.CartNavigationKt;
import com.bralenor.dommain.presentation.view.more.MoreNavigationKt;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheetKt;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationKt;

import kotlin.jvm.functions.Function0;

public final class DealsNavigationThunkAdapter implements Function0 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  /**
   * Every branch reads this field and none writes it, so the b0 given at construction is used for
   * every call.
   */
  public final b0 navController;

  /**
   * The selector comes last in the constructor, the same order the other adapters in this package
   * use, with captured values first and the selector at the end.
   */
  public DealsNavigationThunkAdapter(b0 navController, int selector) {
    this.selector = selector;
    this.navController = navController;
  }

  @Override
  public final Object invoke() {
    // None of the branches takes a caller argument, so the only inputs are the selector and
    // navController.
    switch (this.selector) {
      case 0: return DealsNavigationKt.navigateBack(this.navController);
      case 1: return DOMBottomNavigationKt.popBackStackToHome(this.navController);
      case 2: return DOMBottomNavigationKt.navigateToMenuWithHomePopUp(this.navController);
      case 3: return DOMBottomNavigationKt.navigateToCart(this.navController);
      case 4: return DOMBottomNavigationKt.navigateToDealsFromProducts(this.navController);
      case 5: return DOMBottomNavigationKt.navigateToCartFromProducts(this.navController);
      case 6: return DOMBottomNavigationKt.createHomeParameters(this.navController);
      case 7: return DOMBottomNavigationKt.popBackStack(this.navController);
      case 8: return DOMBottomNavigationKt.popUpToMenu(this.navController);
      case 9: return DOMBottomNavigationKt.navigateToDealsPopUp(this.navController);
      case 10: return DOMBottomNavigationKt.navigateToCartFromLoyalty(this.navController);
      case 11: return CartNavigationKt.popBackStackFromCart(this.navController);
      case 12: return CartNavigationKt.createCheckoutKoinParameters(this.navController);
      case 13: return CartNavigationKt.navigateToSendResetPassword(this.navController);
      case 14: return MoreNavigationKt.navControllerParameters(this.navController);
      case 15: return ProductNavigationKt.navigateToCategoryListFromRecentItems(this.navController);
      case 16: return ProductNavigationKt.navigateToRecentItemsFromProducts(this.navController);
      case 17: return ProductNavigationKt.popBackStack(this.navController);
      case 18: return ProductNavigationKt.popToCategoryList(this.navController);
      case 19: return ProductNavigationKt.navigateToCategoryList(this.navController);
      case 20: return ProductNavigationKt.navigateToRecentItems(this.navController);
      case 21: return ProductNavigationKt.navigateUp(this.navController);
      case 22: return ProductNavigationKt.navigateToCategoryListFromRecent(this.navController);
      case 23: return SimplifiedSignUpBottomSheetKt.navigateToTermsAndConditions(this.navController);
      case 24: return SimplifiedSignUpBottomSheetKt.navigateToTermsOfUse(this.navController);
      case 25: return SimplifiedSignUpBottomSheetKt.popBackStack(this.navController);
      case 26: return OrderSettingsNavigationKt.popBackFromCarryoutForm(this.navController);
      case 27: return OrderSettingsNavigationKt.popBackFromConfirmCarryout(this.navController);
      case 28: return OrderSettingsNavigationKt.navigateToDeliverySettings(this.navController);
      // Selector 29 and any value outside 0 to 28 run popBackOnCancel. A wrong selector therefore
      // still performs a back navigation instead of throwing.
      default: return OrderSettingsNavigationKt.popBackOnCancel(this.navController);
    }
  }
}
