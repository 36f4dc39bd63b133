/*
 * Adapts one of four BuilderViewKt handlers to a one-argument Kotlin function. The constructor
 * stores the BuilderViewModels, the BuilderViewAction and an integer selector. Each invoke call
 * picks a handler by that selector and passes it both stored objects plus the cast argument.
 * Selector 0 expects a ToastData, and every other selector expects a String.
 */
package com.bralenor.domproduct.presentation.view;

import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domproduct.presentation.data.builder.BuilderViewAction;
import com.bralenor.domproduct.presentation.data.builder.BuilderViewModels;

import kotlin.jvm.functions.Function1;

/**
 * All three fields are final and set only in the constructor, so one instance always reaches the
 * same handler with the same models and action references.
 */
public final class BuilderViewEventLambda implements Function1 {
   public final BuilderViewAction action;

   public final BuilderViewModels models;

   public final int selector;

   public BuilderViewEventLambda(BuilderViewModels models, BuilderViewAction action, int selector) {
      this.selector = selector;
      this.models = models;
      this.action = action;
   }

   public final Object invoke(Object value) {
      BuilderViewModels models = this.models;
      // Any selector other than 0, 1 or 2 falls through to handleRewardAddedToCart, and that
      // includes negative values. An argument of the wrong type throws ClassCastException at its
      // cast, before the handler runs.
      switch(this.selector) {
      case 0: {
         BuilderViewAction action = this.action;
         ToastData toastData = (ToastData)value;
         return BuilderViewKt.handleItemAddedToCart(models, action, toastData);
      }
      case 1: {
         BuilderViewAction action = this.action;
         String text = (String)value;
         return BuilderViewKt.handleItemAddedToDeal(models, action, text);
      }
      case 2: {
         BuilderViewAction action = this.action;
         String text = (String)value;
         return BuilderViewKt.handleDealItemUpdated(models, action, text);
      }
      default: {
         BuilderViewAction action = this.action;
         String text = (String)value;
         return BuilderViewKt.handleRewardAddedToCart(models, action, text);
      }
      }
   }
}
