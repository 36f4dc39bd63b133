/*
 * Serves as one shared single-argument callback for many design-system components, each of which
 * hands a captured String together with the receiver to one component function. A constructor call
 * picks the component by id, and invoke dispatches through a switch of 29 numbered cases plus a
 * default. Because one class serves all of them, the meaning of a given id exists only in this
 * switch.
 */
package com.bralenor.dompiecraftdsm.atoms.cartIcon;

import androidx.compose.ui.semantics.c0;

import coil3.compose.g;

import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowKt;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorKt;
import com.bralenor.dompiecraftdsm.atoms.moreicon.MoreIconKt;
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionKt;
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInputKt;
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyKt;
import com.bralenor.dompiecraftdsm.atoms.quantityBadge.QuantityBadgeKt;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageKt;
import com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector.BuilderMoreToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellKt;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuKt;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarKt;
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemKt;
import com.bralenor.dompiecraftdsm.components.moreOptionsSelector.MoreOptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogKt;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileKt;
import com.bralenor.dompiecraftdsm.components.orderonline.OrderOnlineButtonKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductTitleKt;

import kotlin.jvm.functions.Function1;

public final class CartTextLambda implements Function1 {
    public final String name;
    // Selects which component's block invoke delegates to
    public final int id;

    /**
     * The id is not checked; any id without its own case, including negatives and values above 28,
     * falls through to the default branch.
     */
    public CartTextLambda(String name, int id) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Default currently answers every id above 28, so giving a new function the next number
        // would take that id away from applyPriceSemantics. Keep existing numbers as they are,
        // since each construction's id is bound to one case.
        switch (this.id) {
            case 0:
                // Cases 0 to 28 each name one target. The receiver is cast to c0, so a receiver of
                // another type throws ClassCastException before the target runs.
                return CartIconKt.applyCartIconSemantics((c0) receiver, this.name);
            case 1:
                return ClickableTextWithArrowKt.applyClickableTextSemantics((c0) receiver, this.name);
            case 2:
                return EditSelectorKt.applyClearAndSetSemantics((c0) receiver, this.name);
            case 3:
                return MoreIconKt.applyDescriptionSemantics((c0) receiver, this.name);
            case 4:
                return PartOptionKt.partOptionSemanticsLambda((c0) receiver, this.name);
            case 5:
                return PasswordInputKt.setPasswordStateDescription((c0) receiver, this.name);
            case 6:
                return PointsTallyKt.setSemanticsContentDescription((c0) receiver, this.name);
            case 7:
                return QuantityBadgeKt.applyQuantityBadgeTextSemantics((c0) receiver, this.name);
            case 8:
                return BaseSelectorKt.applyTestTagSemantics((c0) receiver, this.name);
            case 9:
                return BaseSelectorWithoutImageKt.applyTextSemantics((c0) receiver, this.name);
            case 10:
                return BuilderMoreToppingsSelectorKt.setSemanticsLabel((c0) receiver, this.name);
            case 11:
                return BuilderToppingsSelectorKt.invokeClearAndSetSemantics((c0) receiver, this.name);
            case 12:
                return CookingInstructionsRadioCellKt.applyLabelSemantics((c0) receiver, this.name);
            case 13:
                return CrustSeasoningSelectorKt.applyTagSemantics((c0) receiver, this.name);
            case 14:
                // Cases 14 and 15 both go to DropdownMenuKt, but to different functions, so the
                // two ids are not interchangeable.
                return DropdownMenuKt.applySemanticsText((c0) receiver, this.name);
            case 15:
                return DropdownMenuKt.setSemanticsHint((c0) receiver, this.name);
            case 16:
                return DOMFullScreenTopBarKt.applyBackButtonLabelSemantics((c0) receiver, this.name);
            case 17:
                // This is the only case whose receiver is cast to g rather than c0, and the only
                // one that passes name first. The same class can therefore serve a callback with a
                // different receiver type, but pairing id 17 with a c0 receiver fails at the cast.
                return DOMAsyncImageKt.reportImageSize(this.name, (g) receiver);
            case 18:
                return LoyaltyDealsCardKt.footerTextSemantics((c0) receiver, this.name);
            case 19:
                return LoyaltyPointsTallyKt.setDescriptionContentDescription((c0) receiver, this.name);
            case 20:
                return LoyaltyQuestionsAndAnswersItemKt.applyContentDescription((c0) receiver, this.name);
            case 21:
                return MoreOptionsSelectorKt.applyContentSemantics((c0) receiver, this.name);
            case 22:
                return MultiOptionDialogKt.applyDialogTestTag((c0) receiver, this.name);
            case 23:
                // Cases 23, 24 and 25 all target OrderOnlineTileKt, each with a distinct function.
                return OrderOnlineTileKt.clearAndSetWelcomeBackSemantics((c0) receiver, this.name);
            case 24:
                return OrderOnlineTileKt.setSemanticsTextLabel((c0) receiver, this.name);
            case 25:
                return OrderOnlineTileKt.clearAndSetSemanticsText((c0) receiver, this.name);
            case 26:
                return OrderOnlineButtonKt.applyContentDescription((c0) receiver, this.name);
            case 27:
                return ProductCellKt.applyProductCellSemantics((c0) receiver, this.name);
            case 28:
                return ProductTitleKt.applyTitleSemantics((c0) receiver, this.name);
            // Reached by every id not listed above, so an out-of-range id applies
            // applyPriceSemantics instead of failing.
            default:
                return ProductTitleKt.applyPriceSemantics((c0) receiver, this.name);
        }
    }
}
