/*
 * Forwards a Composer and an Integer to one of five composables picked by kind: a cart product
 * cell, a selectable saved-card cell, a payment method radio button, anchor navigation or a radio
 * button cell. Three untyped fields carry the per-kind inputs and invoke casts them, while index,
 * changed and defaults pass through as is. Each target expects index at its own position in the
 * argument list, and invoke places it there.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableRoundCellKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodActionState;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodRadioButtonKt;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState;
import com.bralenor.domcommons.domain.models.cart.ProductModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigationKt;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonActionState;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellKt;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableCellLambda implements Function2 {
    // Selects which composable invoke recomposes.
    public final int kind;
    /**
     * first, second and third hold different types per kind; for example, kind 0 stores a
     * ProductModel, a CartViewModel and a FullScreenDelegate, and kind 3 stores a modifier of type
     * s, a List and a Function1.
     */
    public final Object first;
    public final int index;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * Always kind 3; modifier, items and callback land in first, second and third.
     */
    public SelectableCellLambda(s modifier, int index, List items, Function1 callback, int changed, int defaults) {
        this.kind = 3;
        this.first = modifier;
        this.index = index;
        this.second = items;
        this.third = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Types third as kotlin.Function, which fits kinds 1, 2 and 3, where invoke casts third to a
     * function; index comes after second here.
     */
    public SelectableCellLambda(Object first, Object second, int index, kotlin.Function third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here index follows third, and third is an untyped Object, as kind 0 and the default need.
     */
    public SelectableCellLambda(Object first, Object second, Object third, int index, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every branch unboxes the second argument from Integer, so a null there throws
        // NullPointerException.
        switch (kind) {
            case 0:
                {
                    ProductModel product = (ProductModel) first;
                    CartViewModel viewModel = (CartViewModel) second;
                    FullScreenDelegate delegate = (FullScreenDelegate) third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // index goes after the three objects here, whereas kinds 1 and 2 put it before
                    // content and kind 3 puts it right after the modifier.
                    return CartProductCellKt.recomposeCartProductCell(product, viewModel, delegate, index, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    SelectableCardItemState state = (SelectableCardItemState) first;
                    SelectableCardItemActionState actionState = (SelectableCardItemActionState) second;
                    kotlin.jvm.functions.q content = (kotlin.jvm.functions.q) third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // A wrong pairing of kind and stored types fails at these casts with
                    // ClassCastException before any composable runs.
                    return SelectableRoundCellKt.recomposeSelectableRoundCell(state, actionState, index, content, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    PaymentMethodState state = (PaymentMethodState) first;
                    PaymentMethodActionState actionState = (PaymentMethodActionState) second;
                    Function2 content = (Function2) third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PaymentMethodRadioButtonKt.recomposePaymentMethodRadioButton(state, actionState, index, content, changed, defaults, composer, intValue);
                }
            case 3:
                {
                    s modifier = (s) first;
                    List items = (List) second;
                    Function1 callback = (Function1) third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // AnchorNavigation takes the raw List, and its elements are not checked here.
                    return AnchorNavigationKt.recomposeAnchorNavigation(modifier, index, items, callback, changed, defaults, composer, intValue);
                }
            default:
                {
                    // Kind 4 and any value outside 0 to 3 reach the radio button cell.
                    RadioButtonCellData data = (RadioButtonCellData) first;
                    RadioButtonCellState state = (RadioButtonCellState) second;
                    RadioButtonActionState actionState = (RadioButtonActionState) third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return RadioButtonCellKt.recomposeRadioButtonCell(data, state, actionState, index, changed, defaults, composer, intValue);
                }
        }
    }
}
