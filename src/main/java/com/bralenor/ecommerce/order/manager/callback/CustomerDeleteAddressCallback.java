/*
 * Outcomes of deleting a saved address: deleted, or failed.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerDeleteAddressCallback extends Callback {

    void onAddressDeletedFailure();
    void onAddressDeletedSuccess();
}
