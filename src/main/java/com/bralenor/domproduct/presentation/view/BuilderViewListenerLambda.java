/*
 * Wraps three BuilderViewKt entry points as one Kotlin one-argument function, chosen by a selector
 * fixed at construction. Selectors 0 and 1 cast the argument to BuilderEvent and pass it to two
 * different dispatchEvent methods along with the stored models. Every other selector treats the
 * argument as a List.
 */
package com.bralenor.domproduct.presentation.view;

import com.bralenor.domproduct.presentation.data.builder.BuilderViewModels;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BuilderViewListenerLambda implements Function1 {
   public final BuilderViewModels models;

   public final int selector;

   public BuilderViewListenerLambda(BuilderViewModels models, int selector) {
      this.selector = selector;
      this.models = models;
   }

   public final Object invoke(Object value) {
      BuilderViewModels models = this.models;
      switch(this.selector) {
      case 0:
         return BuilderViewKt$BuilderView$1$1.dispatchEvent(models, (BuilderEvent)value);
      case 1:
         return BuilderViewKt$BuilderView$2$1.dispatchEvent(models, (BuilderEvent)value);
      default:
         // The raw List cast checks only the container, not its elements. A null value passes the
         // cast unchanged.
         return BuilderViewKt.addMoreToppingsConfirmed(models, (List)value);
      }
   }
}
