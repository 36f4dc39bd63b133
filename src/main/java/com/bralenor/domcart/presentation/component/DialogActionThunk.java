/*
 * Wraps a no-argument action that passes a captured Function0 and Function1 to one of five dialog
 * handlers picked by kind. Kinds 0 and 1 are the keep and remove choices of the remove-product
 * dialog, 2 and 3 are the loyalty error dialog choices, and anything else is the category action.
 */
package com.bralenor.domcart.presentation.component;

import com.bralenor.domcart.presentation.view.loyalty.NonCriticalLoyaltyErrorDialogKt;
import com.bralenor.domproduct.presentation.view.CategoryListViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionThunk implements Function0 {
    // Selects which dialog action invoke runs.
    public final int kind;
    public final Function0 action;
    public final Function1 callback;

    /**
     * Always sets kind 4, which no case names, so an instance built this way always reaches the
     * category action in the default branch.
     */
    public DialogActionThunk(Function0 action, Function1 callback) {
        this.kind = 4;
        this.action = action;
        this.callback = callback;
    }

    public DialogActionThunk(Function1 callback, Function0 action, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RemoveProductDialogKt.onKeepItemClicked(action, callback);
            case 1:
                return RemoveProductDialogKt.onRemoveItemClicked(action, callback);
            case 2:
                return NonCriticalLoyaltyErrorDialogKt.onRemoveRedemptionOnly(action, callback);
            case 3:
                return NonCriticalLoyaltyErrorDialogKt.onRemoveItemAndRedemption(action, callback);
            default:
                return CategoryListViewKt.invokeCategoryAction(action, callback);
        }
    }
}
