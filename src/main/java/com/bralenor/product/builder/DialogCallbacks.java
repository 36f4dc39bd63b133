/*
 * One class implements both SimpleAlertDialog callbacks but casts target differently in each. An
 * instance works only for the callback that matches its target.
 */
package com.bralenor.product.builder;

import com.bralenor.dialogs.SimpleAlertDialog;

public final class DialogCallbacks implements SimpleAlertDialog.PositiveButtonListener, SimpleAlertDialog.DismissListener {
    public final Object target;

    public DialogCallbacks(Object obj) {
        this.target = obj;
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.DismissListener
    public void onAlertDismissed() {
        // A target that is not a ProductBuilderUIInitDelegate throws ClassCastException on
        // dismiss.
        ProductBuilderUIInitDelegate.clearGlutenWarningError((ProductBuilderUIInitDelegate) this.target);
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.PositiveButtonListener
    public void onAlertPositiveButtonClicked() {
        // Here target must be an AddProductToOrderDelegate, so an instance built for the dismiss
        // role throws if this button fires.
        AddProductToOrderDelegate.addCurrentProductFromDialog((AddProductToOrderDelegate) this.target);
    }
}
