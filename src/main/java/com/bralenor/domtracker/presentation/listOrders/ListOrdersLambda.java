/*
 * Holds a ListOrdersState, ListOrdersActions and a changed int, and hands them with the call-time
 * Composer and int to one of two ListOrdersComponentKt restart functions. The state and actions
 * objects are kept by reference, so whichever function runs sees the same instances the lambda was
 * built with.
 */
package com.bralenor.domtracker.presentation.listOrders;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListOrdersLambda implements Function2 {
    public final int variant;
    public final ListOrdersState state;
    public final ListOrdersActions actions;
    public final int changed;

    public ListOrdersLambda(ListOrdersState listOrdersState, ListOrdersActions listOrdersActions, int changed, int variant) {
        this.variant = variant;
        this.state = listOrdersState;
        this.actions = listOrdersActions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 restarts the full component; any other variant restarts only the content.
        switch (this.variant) {
            case 0:
                return ListOrdersComponentKt.restartListOrdersComponent(this.state, this.actions, this.changed, composer, intValue);
            default:
                return ListOrdersComponentKt.restartListOrdersContent(this.state, this.actions, this.changed, composer, intValue);
        }
    }
}
