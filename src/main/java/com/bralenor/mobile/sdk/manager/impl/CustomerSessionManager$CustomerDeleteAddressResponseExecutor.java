/*
 * Maps a remove-address status to the delete callback: -1 reports failure and 0 reports success.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteAddressCallback;

class CustomerSessionManager$CustomerDeleteAddressResponseExecutor
        extends CallbackExecutor<CustomerDeleteAddressCallback> {

    private final CustomerSessionManager$CustomerDeleteAddressResponse response;

    CustomerSessionManager$CustomerDeleteAddressResponseExecutor(
            CustomerSessionManager$CustomerDeleteAddressResponse response, CustomerDeleteAddressCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerDeleteAddressCallback callback) {
        switch (response.getStatus()) {
            case -1:
                callback.onAddressDeletedFailure();
                break;

            case 0:
                callback.onAddressDeletedSuccess();
                break;

            // Any other status, such as the -401 that removeAddress returns for an unauthorized
            // save, invokes no callback method.
            default:
                break;
        }
    }
}
