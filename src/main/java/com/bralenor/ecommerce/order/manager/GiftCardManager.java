/*
 * Declares gift card handling for a session: adding a card payment, which can fail as a duplicate
 * or over a maximum, checking a card's balance with a device id, removing a card, and computing
 * totals and the remaining order balance with or without a given card.
 */
package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.exception.giftcards.DuplicateGiftCardException;
import com.bralenor.ecommerce.order.exception.giftcards.MaximumGiftCardsException;
import com.bralenor.ecommerce.order.manager.GiftCardManager;
import com.bralenor.ecommerce.order.manager.callback.GiftCardBalanceCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;

/**
 * GiftCard operations of the ordering SDK, bound to a session (see ManagerFactory).
 */
public interface GiftCardManager {

    /**
     * Both failures are declared checked exceptions, so every caller must handle or rethrow
     * DuplicateGiftCardException and MaximumGiftCardsException.
     */
    void addGiftCardPayment(GiftCardPayment giftCardPayment) throws DuplicateGiftCardException, MaximumGiftCardsException;
    Response<GiftCardBalanceCallback> getGiftCardBalance( GiftCardPayment giftCardPayment, String deviceId);
    double getRemainingOrderBalanceAfterGiftCards();
    double getRemainingOrderBalanceNotIncludingGivenGiftCard(GiftCardPayment giftCardPayment);
    double getTotalAmountOfGiftCards();
    double getTotalAmountOfOtherGiftCards(GiftCardPayment giftCardPayment);
    void removeGiftCard(GiftCardPayment giftCardPayment);
}
