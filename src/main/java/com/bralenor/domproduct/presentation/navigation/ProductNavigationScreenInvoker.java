/*
 * Binds a target and an argument at construction and, when invoked with no arguments, passes both
 * to one of thirty handlers, returning that handler's result. Selectors 0 to 17 call
 * product-module screens and helpers, and 18 onwards call profile-module ones. Within these, 2 to
 * 8 pair an action or callback holder with a data item, and 10 to 13 deal with waterfall upsell
 * errors. Both captures are untyped, so the selector alone fixes what types they must hold, and a
 * mismatch is only detected when invoke runs.
 */
package com.bralenor.domproduct.presentation.navigation;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.platform.g2;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domproduct.domain.model.Product;
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewAction;
import com.bralenor.domproduct.presentation.data.builder.BuilderViewAction;
import com.bralenor.domproduct.presentation.data.builder.BuilderViewModels;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewViewModels;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;
import com.bralenor.domproduct.presentation.sections.builder.BuilderUiViewKt;
import com.bralenor.domproduct.presentation.sections.category.HighLightItemSectionKt;
import com.bralenor.domproduct.presentation.sections.product.ProductListNotificationSectionKt;
import com.bralenor.domproduct.presentation.sections.product.ProductListSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder.NoRecentItemsAction;
import com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder.NoRecentItemsSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection.NonLocatedUserAction;
import com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection.NonLocatedUserSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProduct;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionAction;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewAction;
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewKt;
import com.bralenor.domproduct.presentation.states.category.CategoryHighlightItemState;
import com.bralenor.domproduct.presentation.states.product.ProductNotificationState;
import com.bralenor.domproduct.presentation.view.BuilderViewKt;
import com.bralenor.domproduct.presentation.view.CategoryListViewKt;
import com.bralenor.domproduct.presentation.view.ProductListViewKt;
import com.bralenor.domproduct.presentation.view.RecentItemsViewKt;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellAction;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderSection;
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationKt;
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsNavigationKt;
import com.bralenor.domprofile.presentation.state.ProfileInfoFormState;
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState;
import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInActionState;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoActionState;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoExternalActionState;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel;
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel;
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel;
import com.bralenor.domprofile.presentation.viewModel.ResetPasswordViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;

import kotlin.jvm.functions.p;

import kotlinx.coroutines.c0;

// Shared no-argument lambda capturing two values; the selector picks which body runs.
public final class ProductNavigationScreenInvoker implements kotlin.jvm.functions.Function0 {
   /**
    * Holds the first operand of most handlers. Depending on the selector, its type ranges from b0
    * and view models to Function1, action objects and g2.
    */
   public final Object target;
   /**
    * Holds the second operand; selector 19 is the one case where it is passed first.
    */
   public final Object argument;
   public final int selector;

   /**
    * General form: the caller must pick a target and argument whose runtime types match what the
    * selector's case casts to, since nothing is checked here. For example, selector 4 needs a p as
    * target and a Product as argument.
    */
   public ProductNavigationScreenInvoker(int selector, Object target, Object argument) {
      this.selector = selector;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Fixes selector 19 and stores the view model in argument and the controller in target. Case 19
    * then reverses them, so navigateFromSignIn receives the view model first. Building selector 19
    * through the general constructor needs the same placement: target a b0 and argument a
    * SignInViewModel.
    */
   public ProductNavigationScreenInvoker(SignInViewModel signInViewModel, b0 navController) {
      this.selector = 19;
      this.argument = signInViewModel;
      this.target = navController;
   }

   /**
    * Returns the handler's result directly. A target or argument of the wrong type for the
    * selector throws ClassCastException here, not at construction.
    */
   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return ProductNavigationKt.navigateToBuilderWithCode((b0)this.target, (String)this.argument);
      case 1:
         return BuilderUiViewKt.onBackPressed((BuilderViewModel)this.target, (BuilderUiViewAction)this.argument);
      // Cases 2 to 8 each pair a callback or action holder in target with the data item in
      // argument. For example, case 2 takes a Function1 with a CategoryHighlightItemState, and
      // case 8 a RecentItemsTopBarViewAction with a String.
      case 2:
         return HighLightItemSectionKt.invokeCategoryClick((kotlin.jvm.functions.Function1)this.target, (CategoryHighlightItemState)this.argument);
      case 3:
         return ProductListNotificationSectionKt.onFailureViewRetry((kotlin.jvm.functions.Function1)this.target, (ProductNotificationState)this.argument);
      case 4:
         return ProductListSectionKt.invokeTileClicked((p)this.target, (Product)this.argument);
      case 5:
         return NoRecentItemsSectionKt.invokeOnClick((NoRecentItemsAction)this.target, (String)this.argument);
      case 6:
         return NonLocatedUserSectionKt.dispatchClick((NonLocatedUserAction)this.target, (String)this.argument);
      case 7:
         return RecentItemsProductsSectionKt.bridgeRenderProductTileClicked((RecentItemsProductsSectionAction)this.target, (RecentItemsProduct)this.argument);
      case 8:
         return RecentItemsTopBarViewKt.invokePillClick((RecentItemsTopBarViewAction)this.target, (String)this.argument);
      case 9:
         return BuilderViewKt.retryFetchBuilder((BuilderViewModels)this.target, (BuilderViewAction)this.argument);
      // Cases 10 to 13 take a Function0 or Function1 as argument rather than data, and case 12 is
      // the only one of them with a FullScreenDelegate as target.
      case 10:
         return CategoryListViewKt.showWaterfallUpsellErrorToast((CategoryListViewViewModels)this.target, (kotlin.jvm.functions.Function0)this.argument);
      case 11:
         return ProductListViewKt.onWaterfallUpsellError((ProductListViewAction)this.target, (kotlin.jvm.functions.Function0)this.argument);
      case 12:
         return RecentItemsViewKt.openCartAndHideWaterfall((FullScreenDelegate)this.target, (kotlin.jvm.functions.Function1)this.argument);
      case 13:
         return RecentItemsViewKt.handleWaterfallUpsellError((RecentItemsViewAction)this.target, (kotlin.jvm.functions.Function0)this.argument);
      // Cases 14, 15 and 18 take a b1 as argument and case 25 takes an x2.
      case 14:
         return AddMoreToppingsBottomSheetKt.onSectionFocused((ProductBuilderSection)this.target, (b1)this.argument);
      case 15:
         return CookingInstructionsSelectorSectionKt.toggleExpandOrCollapse((CookingInstructionsSelectorSectionAction)this.target, (b1)this.argument);
      case 16:
         return SingleProductUpsellKt.onCloseIconClicked((c0)this.target, (SingleProductUpsellAction)this.argument);
      case 17:
         return ProductBuilderContentKt.onNavigateBackAndClearState((androidx.navigation.p)this.target, (kotlin.jvm.functions.Function1)this.argument);
      case 18:
         return ProfileNavigationKt.popBackStackWithState((b0)this.target, (b1)this.argument);
      case 19:
         return ProfileNavigationKt.navigateFromSignIn((SignInViewModel)this.argument, (b0)this.target);
      case 20:
         return ProfileSettingsNavigationKt.closeDeleteAccountAndDismissToast((ProfileSettingsViewModel)this.target, (DeleteAccountViewModel)this.argument);
      case 21:
         return ResetPasswordViewKt.dismissToastAndInvoke((ResetPasswordViewModel)this.target, (kotlin.jvm.functions.Function0)this.argument);
      case 22:
         return SendResetPasswordViewKt.clearEmailErrorState((p)this.target, (SendResetPasswordFormState)this.argument);
      // Cases 23, 24 and the default all take a g2 as target and differ in the argument: an
      // EnterPasscodeActionState, a FinishSignInActionState or a Function0.
      case 23:
         return EnterPasscodeViewKt.onSignInClicked((g2)this.target, (EnterPasscodeActionState)this.argument);
      case 24:
         return FinishSignInViewKt.onSignInClickedWithKeyboardHide((g2)this.target, (FinishSignInActionState)this.argument);
      case 25:
         return PersonalInfoViewKt.onRequestStateReset((PersonalInfoViewModel)this.target, (x2)this.argument);
      // Cases 25 and 28 both take a PersonalInfoViewModel target, and cases 26 and 27 both take a
      // PersonalInfoActionState. Within each pair, only the selector and the argument type tell
      // them apart.
      case 26:
         return PersonalInfoViewKt.onFormStateChanged((PersonalInfoActionState)this.target, (ProfileInfoFormState)this.argument);
      case 27:
         return PersonalInfoViewKt.onSaveChangesClickedWithFocusClear((PersonalInfoActionState)this.target, (androidx.compose.ui.focus.k)this.argument);
      case 28:
         return PersonalInfoViewKt.onConfirmUpdate((PersonalInfoViewModel)this.target, (PersonalInfoExternalActionState)this.argument);
      // Selector 29 and any value outside 0 to 28 reach this branch, so an out-of-range selector
      // requires a g2 target and a Function0 argument or fails at the cast.
      default:
         return SinglePageSignInViewContentKt.onSignInCtaClicked((g2)this.target, (kotlin.jvm.functions.Function0)this.argument);
      }
   }
}
