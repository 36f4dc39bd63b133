/*
 * Gathers thirty one-argument callbacks from several design-system components into one Function1
 * type. The integer kind, fixed at construction, chooses which static function receives the
 * argument, and that function's result is returned as is. Most kinds treat the argument as a
 * SemanticsPropertyReceiver. Kind 11 takes a String, kinds 21 and 22 a
 * SearchViewBottomSheetOption, and kind 23 a TextFieldValue.
 */
package com.bralenor.dompiecraftdsm.components.confirmationCard;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;

import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellKt;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorKt;
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardKt;
import com.bralenor.dompiecraftdsm.components.deals.offer.ComposableSingletons$OfferTileKt;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileKt;
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.ComposableSingletons$TermsAndConditionsKt;
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuItemKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarKt;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption;

import kotlin.jvm.functions.Function1;

public final class ConfirmationCardLambda implements Function1 {
    /**
     * Set once by the creator. Values 0 to 28 select a named case, and every other value,
     * including 29 or any negative, selects the HighlightProductCardKt image semantics.
     */
    public final int kind;

    public ConfirmationCardLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ConfirmationCardKt.confirmationCardSemantics((SemanticsPropertyReceiver) obj);
            case 1:
                return CookingInstructionsRadioCellKt.radioCellSemantics((SemanticsPropertyReceiver) obj);
            case 2:
                return CookingInstructionsRadioCellKt.logoImageSemantics((SemanticsPropertyReceiver) obj);
            case 3:
                return CookingInstructionsRadioCellKt.radioButtonSemantics((SemanticsPropertyReceiver) obj);
            case 4:
                return CrustSeasoningSelectorKt.bannerImageSemantics((SemanticsPropertyReceiver) obj);
            case 5:
                return NoOfferDealCardKt.dealCardSemantics((SemanticsPropertyReceiver) obj);
            case 6:
                return NoOfferDealCardKt.dealCardContainerSemantics((SemanticsPropertyReceiver) obj);
            case 7:
                return NoOfferDealCardKt.dealCardImageSemantics((SemanticsPropertyReceiver) obj);
            case 8:
                return ComposableSingletons$OfferTileKt.offerTileCellSemantics((SemanticsPropertyReceiver) obj);
            case 9:
                return OfferTileKt.offerTileImageSemantics((SemanticsPropertyReceiver) obj);
            case 10:
                return ComposableSingletons$TermsAndConditionsKt.termsAndConditionsSemantics((SemanticsPropertyReceiver) obj);
            // This is the only case that takes a String, which is forwarded to
            // DialogActionsState.defaultAction rather than to a semantics function.
            case 11:
                return DialogActionsState.defaultAction((String) obj);
            case 12:
                return SidesSelectorKt.editIconSemantics((SemanticsPropertyReceiver) obj);
            case 13:
                return SidesSelectorKt.titleSemantics((SemanticsPropertyReceiver) obj);
            case 14:
                return SidesSelectorKt.titleEditIconSemantics((SemanticsPropertyReceiver) obj);
            case 15:
                return SidesSelectorKt.editIconDescriptionSemantics((SemanticsPropertyReceiver) obj);
            case 16:
                return SidesSelectorKt.sideDipCardSemantics((SemanticsPropertyReceiver) obj);
            case 17:
                return SidesSelectorKt.editIconContentSemantics((SemanticsPropertyReceiver) obj);
            case 18:
                return DropdownMenuItemKt.dropdownMenuItemSemantics((SemanticsPropertyReceiver) obj);
            case 19:
                return DropdownMenuKt.dropdownMenuSemantics((SemanticsPropertyReceiver) obj);
            case 20:
                return SearchBottomSheetKt.searchViewSemantics((SemanticsPropertyReceiver) obj);
            // Kinds 21 to 23 feed the search bottom sheet's default handlers: the first two with a
            // selected or clicked option, the third with the text field value.
            case 21:
                return SearchBottomSheetKt.defaultOnOptionSelected((SearchViewBottomSheetOption) obj);
            case 22:
                return SearchBottomSheetKt.defaultOnOptionClicked((SearchViewBottomSheetOption) obj);
            case 23:
                return SearchBottomSheetKt.defaultOnValueChange((TextFieldValue) obj);
            case 24:
                return DOMFullScreenTopBarKt.infoIconSemantics((SemanticsPropertyReceiver) obj);
            case 25:
                return DOMFullScreenTopBarKt.helpIconSemantics((SemanticsPropertyReceiver) obj);
            case 26:
                return DOMFullScreenTopBarKt.closeIconSemantics((SemanticsPropertyReceiver) obj);
            case 27:
                return HighlightProductCardKt.toppingsIconSemantics((SemanticsPropertyReceiver) obj);
            case 28:
                return HighlightProductCardKt.titleSemantics((SemanticsPropertyReceiver) obj);
            // Reached by kind 29 and by any out-of-range kind.
            default:
                return HighlightProductCardKt.imageSemantics((SemanticsPropertyReceiver) obj);
        }
    }
}
