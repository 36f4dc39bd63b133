/*
 * Gathers thirty zero-argument default factories from many components behind one Function0 type
 * and picks one by an integer fixed at construction. Each invoke calls the chosen factory again
 * and returns whatever it yields; this class caches nothing. The factories cover empty or no-op
 * click actions and default data and state holders. A caller can therefore pass one instance
 * wherever a lazily built default is expected.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet;

import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardActionState;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileDefaults;
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardActions;
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCardActions;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyDataDefaults;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentKt;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction;
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewAction;
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewKt;
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnDefaults;

import kotlin.jvm.functions.Function0;

public final class BottomSheetDefaultsSupplier implements Function0 {
    // Selects which default factory invoke dispatches to.
    public final int variant;

    /**
     * The value is not checked here. Anything outside 0 to 28 only shows its effect later, when
     * invoke takes the default branch.
     */
    public BottomSheetDefaultsSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Neighbouring cases often belong to one component: 1 and 2 come from
        // ConfirmLocationCardActionState, and 3 and 4 from OfferTileDefaults. Renumbering a case
        // changes what every instance built with that number returns.
        switch (this.variant) {
            case 0:
                return BottomSheetKt.emptyAction();
            case 1:
                return ConfirmLocationCardActionState.emptyServiceMethodClick();
            case 2:
                return ConfirmLocationCardActionState.emptyAddressClick();
            case 3:
                return OfferTileDefaults.emptyOfferDetailsAction();
            case 4:
                return OfferTileDefaults.emptyAddDealAction();
            case 5:
                return DialogActionsState.ignoreCloseClicked();
            case 6:
                return SearchBottomSheetKt.onShowSearchViewPreviewDismissed();
            case 7:
                return SearchBottomSheetKt.onSearchBottomSheetPreviewDismissed();
            case 8:
                return HighlightDealCardActions.defaultOnAddDealClicked();
            case 9:
                return HighlightDealCardActions.defaultOnCardClicked();
            case 10:
                return LocalDealCardActions.defaultOnClick();
            case 11:
                return LoyaltyDealsCardAction.noOpButtonClick();
            case 12:
                return LoyaltyDealsCardAction.noOpFooterClick();
            case 13:
                return LoyaltyPointsTallyDataDefaults.emptyOnLinkClicked();
            // Unlike the click defaults around them, 14 and 15 return default data and a default
            // action for the same points tally, after the link-click default in 13.
            case 14:
                return LoyaltyPointsTallyDataDefaults.getDefaultData();
            case 15:
                return LoyaltyPointsTallyDataDefaults.getDefaultAction();
            // Case 16 builds an expanded state, not an action, so its result has a different type
            // from its neighbours.
            case 16:
                return LoyaltyQuestionsAndAnswersContentKt.createExpandedState();
            case 17:
                return MultiOptionDialogAction.noOpUnitCancel();
            case 18:
                return MultiOptionDialogAction.noOpUnitSecond();
            case 19:
                return OptionsGridViewAction.addMoreOptionsClickDefault();
            case 20:
                return OptionsGridViewAction.editClickDefault();
            // Cases 21 and 22 return selection state from OptionsGridViewKt, one for toppings and
            // one for topping ids, rather than click actions.
            case 21:
                return OptionsGridViewKt.newSelectedToppingState();
            case 22:
                return OptionsGridViewKt.newSelectedToppingIdState();
            // Cases 23 and 24 are the options selector's preview defaults, and 25 and 26 the
            // order-online tile's two call-to-action clicks.
            case 23:
                return OptionsSelectorKt.unselectedPreviewNoOp();
            case 24:
                return OptionsSelectorKt.unselectedPreviewEmptyAction();
            case 25:
                return OrderOnlineTileAction.defaultOnSeeFullMenuCTAClick();
            case 26:
                return OrderOnlineTileAction.defaultOnFindADealCTAClick();
            // Cases 27 and 28 give the rewards column's default data and state. Its default action
            // is reached only through the branch below.
            case 27:
                return RewardsPointsColumnDefaults.defaultData();
            case 28:
                return RewardsPointsColumnDefaults.defaultState();
            // Catches 29 and every value not listed, including negatives. A mistyped variant
            // therefore yields the rewards column's default action rather than an error.
            default:
                return RewardsPointsColumnDefaults.defaultAction();
        }
    }
}
