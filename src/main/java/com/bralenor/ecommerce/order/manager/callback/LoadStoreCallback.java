/*
 * Outcomes of loading a store: loaded with whether it is open, closed, offline, a requested
 * service method it does not offer, or a load error with its type. The offline and unavailable
 * cases carry a phone number.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.error.ErrorType;

public interface LoadStoreCallback extends Callback {

    void onStoreLoaded(boolean isStoreOpen);

    void onStoreClosed();

    void onStoreOffline(String phoneNumber);

    void onCarryoutServiceMethodUnavailable(String phoneNumber);

    void onCarSideServiceMethodUnavailable(String phoneNumber);

    void onDineInServiceMethodUnavailable(String phoneNumber);

    void onDeliveryServiceMethodUnavailable(String phoneNumber);

    void onDeliverToMeServiceMethodUnavailable(String phoneNumber);

    void onStoreLoadError(ErrorType errorType);
}
