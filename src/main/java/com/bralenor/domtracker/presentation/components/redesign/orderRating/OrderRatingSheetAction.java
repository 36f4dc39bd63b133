/*
 * Binds an OrderRatingBottomSheetState to a no-argument callback. Running it passes the state to
 * invokeOnDismissAction when id is 0, and to invokeOnDismiss for any other id, and returns that
 * call's result.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating;

import kotlin.jvm.functions.Function0;

public final class OrderRatingSheetAction implements Function0 {
    public final int id;
    public final OrderRatingBottomSheetState state;

    /**
     * State comes before id in this constructor, the reverse of the field order.
     */
    public OrderRatingSheetAction(OrderRatingBottomSheetState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        OrderRatingBottomSheetState orderRatingBottomSheetState = this.state;
        switch (id) {
            case 0:
                return OrderRatingBottomSheetKt.invokeOnDismissAction(orderRatingBottomSheetState);
            default:
                return OrderRatingBottomSheetKt.invokeOnDismiss(orderRatingBottomSheetState);
        }
    }
}
