/*
 * Hands out a fixed zero-argument callback or default value from one of many screen helpers,
 * chosen by an integer set at construction. Each invoke calls a static accessor or factory afresh
 * and returns its result untyped, so the caller must already know which type its selector yields.
 * Instances share no state beyond the selector, and invoke can be called any number of times in
 * any order.
 */
package com.bralenor.domproduct.presentation.data.builder.floatbutton;

import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewAction;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domproduct.presentation.sections.builder.BuilderUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.cheese.BuilderCheeseSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.sauce.BuilderSauceSectionKt;
import com.bralenor.domproduct.presentation.sections.common.CheckoutCTASectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewAction;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.states.product.ProductNotificationState;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;

import kotlin.jvm.functions.Function0;

// Shared no-argument lambda; the selector picks which body runs.
public final class FloatButtonActionInvoker implements Function0 {
   /**
    * Fixed for the life of the object. Values 0 to 28 pick a named branch, and every other value,
    * negative ones included, falls to the default branch.
    */
   public final int selector;

   public FloatButtonActionInvoker(int selector) {
      this.selector = selector;
   }

   /**
    * Reads only the selector, so repeated calls on one instance reach the same accessor. For
    * example, selector 5 always calls ProductListViewAction.getDefaultAction() and selector 17
    * always calls BuilderCheeseSectionKt.createSelectedIndexState().
    */
   @Override
   public final Object invoke() {
      // The null start is never returned, because every branch, including the default, overwrites
      // it before the return.
      Object result = null;
      switch(this.selector) {
      case 0:
         result = BuilderFloatButtonViewAction.getNoOpAction();
         break;
      case 1:
         result = BuilderTopBarViewAction.getIgnoreBackPress();
         break;
      case 2:
         result = BuilderToppingsSectionAction.getNoOp();
         break;
      case 3:
         result = CategoryListViewAction.getUnit();
         break;
      case 4:
         result = ProductListViewAction.getNoOpCallback();
         break;
      case 5:
         result = ProductListViewAction.getDefaultAction();
         break;
      case 6:
         result = ProductListViewAction.getDefaultNoArgCallback();
         break;
      case 7:
         result = ProductListViewAction.getNoOpSignal();
         break;
      case 8:
         result = ProductListViewAction.getEmptyCallback();
         break;
      case 9:
         result = RecentItemsViewAction.getIgnoreEvent();
         break;
      case 10:
         result = ProductNavigationKt.createFalseState();
         break;
      case 11:
         result = BuilderUiViewKt.getNoOpFlightOptionsCallback();
         break;
      case 12:
         result = BuilderUiViewKt.getNoOpMenuOptionsCallback();
         break;
      case 13:
         result = BuilderUiViewKt.getNoOpSideCallback();
         break;
      case 14:
         result = BuilderAddMoreToppingsUiViewKt.createDefault();
         break;
      // Cases 15 to 17 call the cheese section's three state factories and cases 18 to 20 the
      // sauce section's three, in the same order: open-to-edit, manual-iteration, then
      // selected-index.
      case 15:
         result = BuilderCheeseSectionKt.createOpenToEditState();
         break;
      case 16:
         result = BuilderCheeseSectionKt.createWasManualIterationState();
         break;
      case 17:
         result = BuilderCheeseSectionKt.createSelectedIndexState();
         break;
      case 18:
         result = BuilderSauceSectionKt.createOpenToEditState();
         break;
      case 19:
         result = BuilderSauceSectionKt.createWasManualIterationState();
         break;
      case 20:
         result = BuilderSauceSectionKt.createCurrentSelectedIndexState();
         break;
      case 21:
         result = CheckoutCTASectionKt.checkoutCtaNoOp();
         break;
      case 22:
         result = CheckoutCTASectionKt.checkoutCtaPreviewNoOp();
         break;
      case 23:
         result = RecentItemsTopBarViewAction.getIgnoreClick();
         break;
      case 24:
         result = RePizzaViewActions.emptyAction();
         break;
      case 25:
         result = RePizzaViewActions.emptyCallback();
         break;
      case 26:
         result = ProductNotificationState.ShowOptInDialog.defaultPositiveAction();
         break;
      case 27:
         result = ProductNotificationState.ShowOptInDialog.defaultNegativeAction();
         break;
      case 28:
         result = ProductNotificationState.ShowOptInDialog.defaultCancelAction();
         break;
      // Catches selector 29 and any value outside 0 to 28, so an out-of-range selector does not
      // throw. Selector 29, 40 or -1 all end here and return
      // BuilderViewModel.getInjectParameters().
      default:
         result = BuilderViewModel.getInjectParameters();
      }

      return result;
   }
}
