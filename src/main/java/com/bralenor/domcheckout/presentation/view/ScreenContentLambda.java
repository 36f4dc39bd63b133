/*
 * Bundles the arguments of one of nine composable calls into a single Function2, so that the call
 * can be run again later with a Composer and an Integer. A constructor captures four objects, a
 * boolean and two ints, and lambdaIndex chooses the target. invoke casts the stored objects back
 * to the types that target takes. A field can hold unrelated types under different indexes:
 * modifier holds a CheckoutViewModel for index 0 and a List for index 6.
 */
package com.bralenor.domcheckout.presentation.view;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.b0;

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryData;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMNavigationBarKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.step.StepKt;
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryExpandedKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domtracker.domain.model.NotifyStoreAction;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardAction;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardData;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable the captured arguments are passed to.
    public final int lambdaIndex;
    /**
     * These are generic slots. What each one must hold is fixed by the cast in the case that
     * matches lambdaIndex, and a different type makes invoke throw ClassCastException.
     */
    public final Object modifier;
    public final Object itemsList;
    public final boolean variant;
    public final Object onChip$default;

    /**
     * These captured ints are forwarded unchanged, arg0 before arg1, just ahead of the Composer.
     * invoke has parameters with the same names, so it reads these fields as this.arg0 and
     * this.arg1.
     */
    public final int arg0;
    public final int arg1;

    /**
     * The first three constructors differ only in parameter order, so callers can pass values in
     * the order the target composable takes them. Each of them takes lambdaIndex explicitly.
     */
    public ScreenContentLambda(Object modifier, Object itemsList, Object onChip$default, boolean variant, int arg0, int arg1, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.modifier = modifier;
        this.itemsList = itemsList;
        this.onChip$default = onChip$default;
        this.variant = variant;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Same as the constructor above, except that the onChip$default slot is typed as Function1.
     */
    public ScreenContentLambda(Object modifier, Object itemsList, boolean variant, Function1 onChip$default, int arg0, int arg1, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.modifier = modifier;
        this.itemsList = itemsList;
        this.variant = variant;
        this.onChip$default = onChip$default;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public ScreenContentLambda(Object modifier, boolean variant, Object itemsList, Object onChip$default, int arg0, int arg1, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.modifier = modifier;
        this.variant = variant;
        this.itemsList = itemsList;
        this.onChip$default = onChip$default;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Fixes lambdaIndex to 3, the non-profiled rewards tally. That call takes arg0 between the two
     * Strings and the callback, and takes variant after the callback.
     */
    public ScreenContentLambda(String modifier, String itemsList, int arg0, Function1 onChip$default, boolean variant, int arg1) {
        this.lambdaIndex = 3;
        this.modifier = modifier;
        this.itemsList = itemsList;
        this.arg0 = arg0;
        this.onChip$default = onChip$default;
        this.variant = variant;
        this.arg1 = arg1;
    }

    /**
     * Fixes lambdaIndex to 6, the re-pizza view. The List goes into modifier and the
     * RePizzaViewActions into itemsList, which invoke passes fourth.
     */
    public ScreenContentLambda(List modifier, boolean variant, Function1 onChip$default, RePizzaViewActions itemsList, int arg0, int arg1) {
        this.lambdaIndex = 6;
        this.modifier = modifier;
        this.variant = variant;
        this.onChip$default = onChip$default;
        this.itemsList = itemsList;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        switch (lambdaIndex) {
            case 0:
                return StoreInfoScreenKt.recomposeStoreInfoScreen((CheckoutViewModel) modifier, (Context) itemsList, (Function1) this.onChip$default, variant,
                        this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
            case 1:
                return DealSummaryKt.recomposeDealSummary((Modifier) modifier, (DealSummaryData) itemsList, variant, (Function1) this.onChip$default,
                        this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
            case 2:
                // For this index, itemsList must hold an Integer and modifier a navigation b0.
                return DOMNavigationBarKt.recomposeDOMNavigationBar((b0) modifier, (Integer) itemsList, variant, (Function1) this.onChip$default,
                        this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
            case 3:
                return NonProfiledRewardsPointsTallyKt.recomposeNonProfiledRewardsPointsTally((String) modifier, (String) itemsList, this.arg0,
                        (Function1) this.onChip$default, variant, this.arg1, (Composer) arg0, (Integer) arg1);
            case 4:
                return StepKt.recomposeStep((Modifier) modifier, (String) itemsList, (String) this.onChip$default, variant,
                        this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
            case 5:
                // In this case both itemsList and onChip$default are Function0 callbacks, and both
                // are passed after variant.
                return TopSummaryExpandedKt.recomposeTopSummaryExpanded((Modifier) modifier, variant, (Function0) itemsList, (Function0) this.onChip$default,
                        this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
            case 6:
                return RePizzaViewKt.recomposeRePizzaView((List) modifier, variant, (Function1) this.onChip$default, (RePizzaViewActions) itemsList,
                        this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
            case 7:
                return CarsideDeliveryButtonsKt.recomposeCarsideDeliveryButtons((NotifyStoreAction) modifier, variant, (TrackerActionState) itemsList,
                        (TrackerThemeOptions) this.onChip$default, this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
            // Reached by index 8 and by any value outside 0 to 7.
            default:
                return LoyaltyPerksCardKt.showLoyaltyPerksCard((Modifier) modifier, (LoyaltyPerksCardData) itemsList, (LoyaltyPerksCardAction) this.onChip$default, variant,
                        this.arg0, this.arg1, (Composer) arg0, (Integer) arg1);
        }
    }
}
