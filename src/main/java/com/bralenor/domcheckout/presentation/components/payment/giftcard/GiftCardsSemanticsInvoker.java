/*
 * Adapts thirty single-argument callbacks to Kotlin Function1, with no captured state beyond kind.
 * The invoke argument is cast to a type that depends on kind: c0 for kinds 0 to 12,
 * SavedCustomerCard for 13 to 20, 23 to 26 and 28, CardValidationType for 21 and 27, Boolean for
 * 22, and Throwable for the default. Callers must pair each kind with a matching argument, since
 * the cast is checked only at run time.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.presentation.components.payment.giftcardinfo.GiftCardsInfoScreenKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableRoundCellKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CopyAndPayContentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CreditCardContentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.SelectableCardsListActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.SelectableCardsListKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayContentKt;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;

import kotlin.jvm.functions.Function1;

public final class GiftCardsSemanticsInvoker implements Function1 {
    /**
     * Values 0 to 28 are listed. Any other value casts the argument to Throwable and calls
     * GooglePayContentKt.ignoreError.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes every reference cast, so null is handed to the target whatever
        // the kind.
        switch (this.kind) {
            // Cases 0 to 6 call GiftCardsComponentKt, 7 to 11 call GiftCardsInfoScreenKt and 12
            // calls SelectableRoundCellKt, each with a c0.
            case 0:
                return GiftCardsComponentKt.applyCardsAppliedSemantics((c0) obj);
            case 1:
                return GiftCardsComponentKt.applyCardsListSemantics((c0) obj);
            case 2:
                return GiftCardsComponentKt.createGiftCardsSemantics((c0) obj);
            case 3:
                return GiftCardsComponentKt.giftCardsTitleSemantics((c0) obj);
            case 4:
                return GiftCardsComponentKt.giftCardToggleSemanticsEmpty((c0) obj);
            case 5:
                return GiftCardsComponentKt.giftCardToggleSemantics((c0) obj);
            case 6:
                return GiftCardsComponentKt.giftCardsListV2Semantics((c0) obj);
            case 7:
                return GiftCardsInfoScreenKt.applyScreenSemantics((c0) obj);
            case 8:
                return GiftCardsInfoScreenKt.emptyHeadingSemantics((c0) obj);
            case 9:
                return GiftCardsInfoScreenKt.emptyTextSemantics((c0) obj);
            case 10:
                return GiftCardsInfoScreenKt.emptyOrTagSemantics((c0) obj);
            case 11:
                return GiftCardsInfoScreenKt.emptyIllustrationSemantics((c0) obj);
            case 12:
                return SelectableRoundCellKt.applySemanticsProperty((c0) obj);
            // From here on the targets take model or validation values instead of c0. For example,
            // kind 13 given a c0 argument throws ClassCastException.
            case 13:
                return SelectableRoundCellKt.ignorePreviewCardSelected((SavedCustomerCard) obj);
            case 14:
                return CopyAndPayContentKt.loadingExpirationKey((SavedCustomerCard) obj);
            case 15:
                return CopyAndPayContentKt.customizedCardExpirationKey((SavedCustomerCard) obj);
            case 16:
                return CopyAndPayContentKt.editingExpirationKey((SavedCustomerCard) obj);
            case 17:
                return CopyAndPayContentKt.customizedCardWithTipExpirationKey((SavedCustomerCard) obj);
            case 18:
                return CreditCardContentKt.getPreviewExpirationKey((SavedCustomerCard) obj);
            case 19:
                return SelectableCardsListActionState.ignoreSelectedCard((SavedCustomerCard) obj);
            case 20:
                return SelectableCardsListActionState.ignoreStateChange((SavedCustomerCard) obj);
            case 21:
                return SelectableCardsListActionState.ignoreFocusLost((CardValidationType) obj);
            case 22:
                // The Boolean is passed boxed, not unboxed, so a null argument reaches
                // ignoreSecurityCodeError as null here, unlike in GiftCardsFlagInvoker.
                return SelectableCardsListActionState.ignoreSecurityCodeError((Boolean) obj);
            case 23:
                return SelectableCardsListActionState.ignoreEditLinkClick((SavedCustomerCard) obj);
            case 24:
                return SelectableCardsListKt.getCardExpirationDate((SavedCustomerCard) obj);
            case 25:
                return SelectableCardItemActionState.defaultSelectedItemAction((SavedCustomerCard) obj);
            case 26:
                return SelectableCardItemActionState.defaultStateChangedAction((SavedCustomerCard) obj);
            case 27:
                return SelectableCardItemActionState.defaultFocusLostAction((CardValidationType) obj);
            case 28:
                return SelectableCardItemActionState.defaultEditLinkAction((SavedCustomerCard) obj);
            default:
                return GooglePayContentKt.ignoreError((Throwable) obj);
        }
    }

    /**
     * Only kind is stored, so two instances with equal kind behave identically.
     */
    public GiftCardsSemanticsInvoker(int i) {
        this.kind = i;
    }
}
