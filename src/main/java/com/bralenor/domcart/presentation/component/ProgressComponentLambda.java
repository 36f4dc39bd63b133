/*
 * Captures a single int. When invoked with three arguments, it passes that int with the cast
 * scope, composer and flags to one of five item functions chosen by classId.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableCardItemKt;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarKt;
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigationKt;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarKt;

import kotlin.jvm.functions.Function3;

import java.util.List;

// Scoped composable body capturing a single int value; classId picks the component.
public final class ProgressComponentLambda implements Function3 {
   public final int classId;
   /**
    * Passed first and unchanged to every target. This class applies no range check to it.
    */
   public final int value;

   public ProgressComponentLambda(int value, int classId) {
      this.classId = classId;
      this.value = value;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      switch(this.classId) {
      case 0:
         return CartDealComponentKt.cartDealItem(this.value, (b0)scope, (Composer)composer, (Integer)flags);
      case 1:
         return SelectableCardItemKt.selectableCardItem(this.value, (j0)scope, (Composer)composer, (Integer)flags);
      case 2:
         return RewardsProgressBarKt.rewardsProgressBarItem(this.value, (b)scope, (Composer)composer, (Integer)flags);
      case 3:
         // Unlike the other cases, the first invoke argument is cast to the raw List type rather
         // than a scope, so variant 3 callers must pass a list there.
         return AnchorNavigationKt.anchorNavigationItems(this.value, (List)scope, (Composer)composer, (Integer)flags);
      // Covers 4 and every value not matched above.
      default:
         return PercentageProgressBarKt.percentageProgressBarItem(this.value, (b)scope, (Composer)composer, (Integer)flags);
      }
   }
}
