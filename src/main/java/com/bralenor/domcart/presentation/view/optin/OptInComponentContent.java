/*
 * One Function2 class is shared by seven call targets in different packages: the cart opt-in cell,
 * a customized card payment component, a selectable card item, a selectable card list, a
 * navigation tab icon, an error label and a warning label. Each instance stores two untyped
 * payloads and three ints. invoke casts the payloads back to the types its classId branch expects,
 * then forwards them with the Composer and int it receives. Because the fields carry no type,
 * correctness depends on each creator pairing the right payload types with its classId.
 */
package com.bralenor.domcart.presentation.view.optin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentActionState;
import com.bralenor.domcheckout.presentation.components.payment.card.CustomizedCardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableCardItemKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.SelectableCardsListActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.SelectableCardsListKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcommons.domain.models.cart.CartOptIn;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMNavigationBarItemKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.TabBarItem;
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelKt;
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState;
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelKt;
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptInComponentContent implements Function2 {
    // Selects which composable this shared lambda forwards to
    public final int classId;

    /**
     * First payload, whose real type follows from classId. It is a CartOptIn for 0, a
     * CardInfoFormState for 1, a TabBarItem for 4, and an s for 5 and for the default branch.
     */
    public final Object obj;

    /**
     * Forwarded in every branch. In branch 0 it sits between the CartOptIn and the callback; in
     * the others it comes after both payloads.
     */
    public final int value;

    /**
     * Second payload, cast per branch. It is a Function1 for 0, a CardPaymentActionState for 1, a
     * String for 4, and a label state for 5 and for the default branch.
     */
    public final Object obj2;

    public final int changed;
    /**
     * Always forwarded directly after changed.
     */
    public final int defaults;

    /**
     * Typed constructor that always sets classId 0, pairing a CartOptIn with a Function1 so that
     * branch 0's casts hold.
     */
    public OptInComponentContent(CartOptIn cartOptIn, int i, Function1 oneArgFunction, int i2, int i3) {
        this.classId = 0;
        this.obj = cartOptIn;
        this.value = i;
        this.obj2 = oneArgFunction;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * The last int is classId, and the three before it fill value, changed and defaults in that
     * order. For example, (tab, "x", 1, 2, 3, 4) gives value 1, changed 2 and defaults 3, and
     * routes to invokeCreateTabIconComponent.
     */
    public OptInComponentContent(Object obj, Object obj2, int i, int i2, int i3, int i4) {
        this.classId = i4;
        this.obj = obj;
        this.obj2 = obj2;
        this.value = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // If an object built through the untyped constructor with classId 0 does not hold
                // a CartOptIn and a Function1, these casts throw ClassCastException.
                CartOptIn it = (CartOptIn) this.obj;
                Function1 selectedDate = (Function1) this.obj2;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OptInCellKt.invokeOptInCell(it, this.value, selectedDate, this.changed, this.defaults, composer, intValue);
            case 1:
                return CustomizedCardPaymentComponentKt.recomposeCustomizedCardPaymentComponent((CardInfoFormState) this.obj, (CardPaymentActionState) this.obj2, this.value, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SelectableCardItemKt.selectableCardItemRecomposed((SelectableCardItemState) this.obj, (SelectableCardItemActionState) this.obj2, this.value, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SelectableCardsListKt.recomposeSelectableCardsList((SelectableCardsListState) this.obj, (SelectableCardsListActionState) this.obj2, this.value, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return DOMNavigationBarItemKt.invokeCreateTabIconComponent((TabBarItem) this.obj, (String) this.obj2, this.value, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ErrorLabelKt.renderErrorLabel((s) this.obj, (ErrorLabelState) this.obj2, this.value, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // classId 6 and any unlisted value end here, so an out-of-range classId leads to
            // casting obj2 to WarningLabelState.
            default:
                return WarningLabelKt.WarningLabelRecompose((s) this.obj, (WarningLabelState) this.obj2, this.value, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
