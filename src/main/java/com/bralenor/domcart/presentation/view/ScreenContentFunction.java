/*
 * Packages the argument lists of two screen-content functions, CartViewKt.cartContent and
 * DealsViewContentKt.renderDealsViewContent, into a single Function2 whose invoke receives a
 * Composer and an Integer. Each constructor fixes the variant and copies its parameters into
 * shared untyped slots. invoke reads the slots back with the casts its branch expects. Because
 * both branches share the slots, the slot each constructor writes a value to must match the cast
 * the corresponding branch applies to it, or invoke throws ClassCastException.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.ui.focus.v;

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions;
import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcart.presentation.state.DealUIState;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlType;
import com.bralenor.domdeals.presentation.state.DealsState;
import com.bralenor.domdeals.presentation.state.LocationState;
import com.bralenor.domdeals.presentation.view.DealsViewContentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    // Selects which composable invoke forwards the captured values to.
    public final int variant;
    /**
     * The untyped slots first through seventh hold different values per variant. For example,
     * third is the item List in the cart variant but a DealsSegmentedControlType in the deals
     * variant.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    /**
     * lazyState and flags keep real types because both target functions take an e0 and an int.
     */
    public final e0 lazyState;
    public final Object sixth;
    public final Object seventh;
    public final int flags;

    public ScreenContentFunction(CartUIState cartUIState, DealUIState dealUIState, boolean flag, List list, CartViewModel cartViewModel, DOMCartExternalActions domCartExternalActions, FullScreenDelegate fullScreenDelegate, e0 lazyState, v focusTarget, int flags) {
        // The cart constructor always sets variant 0. Its list parameter goes to third and
        // dealUIState to second, matching the order in which cartContent receives them from
        // invoke.
        this.variant = 0;
        this.first = cartUIState;
        this.second = dealUIState;
        this.flag = flag;
        this.third = list;
        this.fourth = cartViewModel;
        this.fifth = domCartExternalActions;
        this.sixth = fullScreenDelegate;
        this.lazyState = lazyState;
        this.seventh = focusTarget;
        this.flags = flags;
    }

    public ScreenContentFunction(y1 padding, DealsState dealsState, DealsSegmentedControlType dealsSegmentedControlType, boolean flag, LocationState locationState, b1 state, e0 lazyState, Function1 consumer, kotlin.jvm.functions.a action, int flags) {
        // The deals constructor always sets variant 1, which invoke handles as its default branch.
        this.variant = 1;
        this.first = padding;
        this.second = dealsState;
        this.third = dealsSegmentedControlType;
        this.flag = flag;
        this.fourth = locationState;
        this.fifth = state;
        this.lazyState = lazyState;
        this.sixth = consumer;
        this.seventh = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return CartViewKt.cartContent((CartUIState) this.first, (DealUIState) this.second, this.flag, (List) this.third, (CartViewModel) this.fourth, (DOMCartExternalActions) this.fifth, (FullScreenDelegate) this.sixth, this.lazyState, (v) this.seventh, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DealsViewContentKt.renderDealsViewContent((y1) this.first, (DealsState) this.second, (DealsSegmentedControlType) this.third, this.flag, (LocationState) this.fourth, (b1) this.fifth, this.lazyState, (Function1) this.sixth, (kotlin.jvm.functions.a) this.seventh, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
