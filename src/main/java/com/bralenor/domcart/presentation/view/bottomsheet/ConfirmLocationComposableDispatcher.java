/*
 * Recomposes one of two confirm location composables. It uses a UI state, three callbacks and an
 * int captured at construction, plus the Composer and Integer given to invoke. Both branches
 * receive the same argument list, so only kind decides the target.
 */
package com.bralenor.domcart.presentation.view.bottomsheet;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.state.ConfirmLocationUIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmLocationComposableDispatcher implements Function2 {
   public final int kind;
   public final ConfirmLocationUIState state;
   public final Function0 firstCallback;
   public final Function0 secondCallback;
   public final Function0 thirdCallback;
   public final int changed;

   public ConfirmLocationComposableDispatcher(ConfirmLocationUIState state, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, int changed, int kind) {
      this.kind = kind;
      this.state = state;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
      this.changed = changed;
   }

   // The kind selects which confirm location composable gets recomposed.
   @Override
   public final Object invoke(Object composer, Object flags) {
      // Only kind 0 selects the full view. Every other value, including negatives, recomposes the
      // content instead.
      switch(this.kind) {
      case 0:
         return ConfirmLocationViewKt.recomposeConfirmLocationView(this.state, this.firstCallback, this.secondCallback, this.thirdCallback, this.changed, (Composer)composer, (Integer)flags);
      default:
         return ConfirmLocationViewKt.recomposeConfirmLocationContent(this.state, this.firstCallback, this.secondCallback, this.thirdCallback, this.changed, (Composer)composer, (Integer)flags);
      }
   }
}
