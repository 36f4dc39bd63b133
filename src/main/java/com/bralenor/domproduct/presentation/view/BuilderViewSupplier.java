/*
 * Turns a BuilderViewModels instance into a no-argument Kotlin function. Its invoke runs one of
 * twelve BuilderViewKt operations, chosen by the selector given at construction. The stored models
 * is the only value passed on, and the operation's result is returned as is.
 */
package com.bralenor.domproduct.presentation.view;

import com.bralenor.domproduct.presentation.data.builder.BuilderViewModels;

import kotlin.jvm.functions.Function0;

public final class BuilderViewSupplier implements Function0 {
   public final BuilderViewModels models;

   public final int selector;

   public BuilderViewSupplier(BuilderViewModels models, int selector) {
      this.selector = selector;
      this.models = models;
   }

   public final Object invoke() {
      BuilderViewModels models = this.models;
      // Selectors 0 to 10 each map to one listed case. Selector 11 runs
      // dismissNotificationAfterUpdate, and so does any larger or negative value. An out-of-range
      // selector therefore triggers that update dismissal instead of failing.
      switch(this.selector) {
      case 0:
         return BuilderViewKt.dismissNotificationAfterFetch(models);
      case 1:
         return BuilderViewKt.dismissNotificationAfterAdd(models);
      case 2:
         return BuilderViewKt.dismissNotificationAfterCancel(models);
      case 3:
         return BuilderViewKt.dismissNotificationAfterClose(models);
      case 4:
         return BuilderViewKt.closeAddMoreToppings(models);
      case 5:
         return BuilderViewKt.dismissNotificationAfterError(models);
      case 6:
         return BuilderViewKt.dismissNotificationAfterRemove(models);
      case 7:
         return BuilderViewKt.dismissNotificationAfterSave(models);
      case 8:
         return BuilderViewKt.forceRemoveDeal(models);
      case 9:
         return BuilderViewKt.restoreInitialState(models);
      case 10:
         return BuilderViewKt.dismissNotificationAfterSubmit(models);
      default:
         return BuilderViewKt.dismissNotificationAfterUpdate(models);
      }
   }
}
