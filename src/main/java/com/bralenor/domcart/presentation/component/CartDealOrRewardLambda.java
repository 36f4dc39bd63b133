/*
 * Holds the view model, deal state, action state and a changed mask, so that a deal or reward body
 * can run later as a two-argument function of a composer and a flags value. Each invoke passes all
 * four captured values and both arguments to one of two content functions, chosen by classId.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.domain.data.CartDealActionState;
import com.bralenor.domcart.domain.data.CartDealState;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;

import kotlin.jvm.functions.Function2;

// Shared composable body for the cart deal and cart reward components, selected by classId.
public final class CartDealOrRewardLambda implements Function2 {
   public final int classId;
   public final CartViewModel viewModel;
   public final CartDealState dealState;
   public final CartDealActionState actionState;
   public final int changed;

   public CartDealOrRewardLambda(CartViewModel viewModel, CartDealState dealState, CartDealActionState actionState, int changed, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
      this.dealState = dealState;
      this.actionState = actionState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Only classId 0 selects the deal content. Any other value, negative ones included, falls
      // through to the reward content, so a new variant needs its own case above default.
      switch(this.classId) {
      case 0:
         return CartDealComponentKt.cartDealContent(this.viewModel, this.dealState, this.actionState, this.changed, (Composer)composer, (Integer)flags);
      default:
         return CartRewardComponentKt.cartRewardContent(this.viewModel, this.dealState, this.actionState, this.changed, (Composer)composer, (Integer)flags);
      }
   }
}
