/*
 * Outcomes of saving an address: saved, a duplicate, or failed.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerSaveAddressCallback extends Callback {

    void onAddressDuplicateFailure();
    void onAddressSaveFailure();
    void onAddressSaved();
}
