/*
 * Reports updateCustomer: 0 is success, -2 means the email is already used, and anything else is a
 * failure.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerUpdateCallback;

class CustomerSessionManager$CustomerUpdateResponseExecutor
        extends CallbackExecutor<CustomerUpdateCallback> {

    private final CustomerSessionManager$CustomerUpdateResponse response;

    CustomerSessionManager$CustomerUpdateResponseExecutor(
            CustomerSessionManager$CustomerUpdateResponse response, CustomerUpdateCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerUpdateCallback callback) {

        switch (response.getStatus()) {

        case 0:
            callback.onUpdateSucess();
            break;

        case -2:
            callback.onDuplicateEmailFailure();
            break;

        // Takes -1 for a failed or null save, and -401 for a non-authorized customer object or an
        // unauthorized save.
        default:
            callback.onUpdateFailure();
            break;
        }
    }
}
