/*
 * Maps a save-address status to the matching save callback method.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerSaveAddressCallback;

class CustomerSessionManager$CustomerSaveAddressResponseExecutor
        extends CallbackExecutor<CustomerSaveAddressCallback> {

    private final CustomerSessionManager$CustomerSaveAddressResponse response;

    CustomerSessionManager$CustomerSaveAddressResponseExecutor(
            CustomerSessionManager$CustomerSaveAddressResponse response, CustomerSaveAddressCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerSaveAddressCallback callback) {
        switch (response.getStatus()) {
            // -1 covers an out-of-range update index, a saved customer that is null or has no id,
            // and exceptions other than the two handled separately.
            case -1:
                callback.onAddressSaveFailure();
                break;

            // -2 comes from an AddressNameAlreadyUsedException thrown by the save.
            case -2:
                callback.onAddressDuplicateFailure();
                break;

            case 0:
                callback.onAddressSaved();
                break;

            // -401 from an unauthorized save calls no callback method.
            default:
                break;
        }
    }
}
