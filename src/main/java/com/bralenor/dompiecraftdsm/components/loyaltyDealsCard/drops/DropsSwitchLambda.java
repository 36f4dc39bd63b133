/*
 * Puts thirty one-argument callbacks into one Function1 selected by an index, forwarding to
 * functions in LoyaltyDropsCardKt, LoyaltyPointsTallyKt, MenuTileKt, OrderSummaryKt and other
 * classes. It captures nothing, so each branch depends only on the incoming argument, which it
 * casts to the type its target expects. Most branches take a c0 from the Compose semantics
 * package. The rest take a text-package k, an animation-package s, an Integer, a String or a
 * lazy-package v.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops;

import androidx.compose.animation.s;
import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemKt;
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownTextKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileAnimationKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileKt;
import com.bralenor.dompiecraftdsm.components.moreOptionsSelector.MoreOptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewAction;
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewKt;
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileKt;
import com.bralenor.dompiecraftdsm.components.orderSummary.ComposableSingletons$OrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.k;

public final class DropsSwitchLambda implements Function1 {
    /**
     * This is the only state and is fixed at construction. Values 0 to 28 select a branch, and
     * every other value goes to the default.
     */
    public final int index;

    public DropsSwitchLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p) {
        // An argument of the wrong type for the chosen index fails at that branch's cast with
        // ClassCastException, for example index 9 given a c0.
        switch (index) {
            case 0: return LoyaltyDropsCardKt.clearDropsSemantics((c0) p);
            case 1: return LoyaltyPointsTallyKt.hideDescriptionFromAccessibility((c0) p);
            case 2: return LoyaltyPointsTallyKt.hideDescriptionTextFromAccessibility((c0) p);
            case 3: return LoyaltyPointsTallyKt.hideTallyOrdersFromAccessibility((c0) p);
            case 4: return LoyaltyPointsTallyKt.applyTallySemantics((c0) p);
            case 5: return LoyaltyQuestionsAndAnswersContentKt.invokeSectionHeaderSemantics((c0) p);
            case 6: return LoyaltyQuestionsAndAnswersItemKt.hideFromAccessibility((c0) p);
            case 7: return DOMMarkdownTextKt.getGroupValue((k) p);
            case 8: return MenuTileAnimationKt.cartEnterExitTransition((s) p);
            // Indexes 9 to 12 and 22 all take an Integer, so each accepts the same argument yet
            // forwards it to a different function. The index alone decides which one runs.
            case 9: return MenuTileAnimationKt.keepDelay((Integer) p);
            case 10: return MenuTileAnimationKt.keepExitDelay((Integer) p);
            case 11: return MenuTileAnimationKt.keepEnterDelay((Integer) p);
            case 12: return MenuTileAnimationKt.halveDelay((Integer) p);
            case 13: return MenuTileKt.applyButtonSemantics((c0) p);
            case 14: return MenuTileKt.applyTagSemantics((c0) p);
            case 15: return MenuTileKt.applyQuantityEditorSemantics((c0) p);
            case 16: return MenuTileKt.applyHeaderSemantics((c0) p);
            case 17: return MenuTileKt.applyCaloriesDescriptionSemantics((c0) p);
            case 18: return MenuTileKt.applyDescriptionSemantics((c0) p);
            case 19: return MenuTileKt.applyTileSemantics((c0) p);
            case 20: return MoreOptionsSelectorKt.applyEmptySemantics((c0) p);
            // Index 21 is the only String branch, and it calls a static method on
            // OptionsGridViewAction rather than on a Kt class.
            case 21: return OptionsGridViewAction.notifyClickDefault((String) p);
            case 22: return OptionsGridViewKt.gridItemKey((Integer) p);
            case 23: return OptionsSelectorKt.applyHiddenSemantics((c0) p);
            case 24: return OptionsSelectorKt.lazyRowSmallSelectedPreviewContent((v) p);
            case 25: return OrderOnlineTileKt.labelProfileNameSemantics((c0) p);
            case 26: return ComposableSingletons$OrderSummaryKt.orderSummaryTitleSemantics((c0) p);
            case 27: return ComposableSingletons$OrderSummaryKt.dealIconSemantics((c0) p);
            case 28: return OrderSummaryKt.headerArrowSemantics((c0) p);
            // Every index above 28 or below 0 lands here and needs a c0 argument.
            default: return OrderSummaryKt.summaryItemSemantics((c0) p);
        }
    }
}
