/*
 * Manages gift card payments held in the session's payment list, which can also hold other kinds
 * of payment, so each method first filters that list down to GiftCardPayment entries. Cards are
 * identified by card number, compared case-insensitively. Adding a card checks for duplicates and
 * for the configured quantity limit, and removing one drops the first match. Balance figures
 * subtract card amounts from the order total in the session's order data. Balance lookups go
 * through the power data source and come back as a GiftCardBalanceResponse that routes the result
 * to a callback.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.exception.giftcards.DuplicateGiftCardException;
import com.bralenor.ecommerce.order.exception.giftcards.MaximumGiftCardsException;
import com.bralenor.ecommerce.order.manager.GiftCardManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.GiftCardBalanceCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.dto.GiftCardDTO;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftCardSessionManager extends SessionManager implements GiftCardManager {

    public GiftCardSessionManager(Session session) {
        super(session);
    }

    /**
     * Throws before touching the list, so a rejected card leaves the payments unchanged. The
     * duplicate check runs first, so a repeated card at the limit reports
     * DuplicateGiftCardException, not MaximumGiftCardsException.
     */
    private void checkAgainstCurrentGiftCardsAndAddCard(
            GiftCardPayment giftCardPayment, List<Payment> payments) throws DuplicateGiftCardException, MaximumGiftCardsException {

        // get current objects
        List<GiftCardPayment> giftCardPayments = getCurrentGiftCardList(payments);

        // check for duplicate -- does not account for pin or anything like that
        for (GiftCardPayment payment : giftCardPayments) {
            if (StringUtil.equalsIgnoreCase(payment.getCardNumber(), giftCardPayment.getCardNumber())) {
                throw new DuplicateGiftCardException();
            }
        }

        // check for available gift card limit
        if (!isAbleToAddAnotherGiftCard(giftCardPayments)) {
            throw new MaximumGiftCardsException();
        }

        // at this point, all checks have passed and the gift card can go through
        payments.add(giftCardPayment);
    }

    private List<GiftCardPayment> getCurrentGiftCardList(List<Payment> payments) {
        List<GiftCardPayment> giftCardPayments = new ArrayList<>();
        // A null payments list yields an empty result rather than an exception.
        if (payments != null) {
            for (Payment payment : payments) {
                if (payment instanceof GiftCardPayment) {
                    giftCardPayments.add((GiftCardPayment) payment);
                }
            }
        }
        return giftCardPayments;
    }

    private boolean isAbleToAddAnotherGiftCard(List<GiftCardPayment> giftCardPayments) {
        // For example, with a limit of 2 and two cards already stored, 2 < 2 is false and a third
        // card is rejected.
        return giftCardPayments.size() < DominosSDK.getConfiguration().getGiftCardQuantityLimit();
    }

    @Override
    public void addGiftCardPayment(GiftCardPayment giftCardPayment) throws
            DuplicateGiftCardException, MaximumGiftCardsException {
        List<Payment> payments = getSession().getPayments();
        if (payments == null) {
            // With no payments list yet, the card is stored in a new list without going through
            // the duplicate or limit checks.
            payments = new ArrayList<>();
            payments.add(giftCardPayment);
            getSession().setPayments(payments);
        } else {
            checkAgainstCurrentGiftCardsAndAddCard(giftCardPayment, payments);
        }
    }

    @Override
    public Response<GiftCardBalanceCallback> getGiftCardBalance(
            GiftCardPayment giftCardPayment, String deviceId) {
        GiftCardDTO giftCardDTO = DataProvider.getPowerDataSource().giftCardBalance(
                getSession().getMarket(),
                getSession().getLocale(),
                giftCardPayment,
                deviceId);
        // Status 0 with at least one card counts as success, and only the first returned card is
        // kept. A null DTO, any other status, or an empty or null card list all map to status -1.
        if (giftCardDTO != null && giftCardDTO.getStatus() == 0 &&
                giftCardDTO.getGiftCards() != null && !giftCardDTO.getGiftCards().isEmpty()) {

            GiftCardPayment card = giftCardDTO.getGiftCards().get(0);
            return new GiftCardBalanceResponse(0, card);
        } else {
            return new GiftCardBalanceResponse(-1);
        }
    }

    /**
     * Requires session order data with an amounts breakdown. For example, a total of 30.00 with
     * cards of 12.50 and 10.00 gives 7.50, and cards worth more than the total give a negative
     * result.
     */
    @Override
    public double getRemainingOrderBalanceAfterGiftCards() {
        // get the total cost of the current order and subtract the total amount of all gift cards
        return NumberUtil.doubleToFormattedDouble(
                getSession().getOrderData().getAmountsBreakdown().getTotal() - getTotalAmountOfGiftCards());
    }

    @Override
    public double getRemainingOrderBalanceNotIncludingGivenGiftCard(GiftCardPayment giftCardPayment) {
        // Each stored card whose number matches the given one is left out of the subtraction, so
        // the result is what the given card would still need to cover.
        return NumberUtil.doubleToFormattedDouble(
                getSession().getOrderData().getAmountsBreakdown().getTotal() - getTotalAmountOfOtherGiftCards(giftCardPayment));
    }

    @Override
    public double getTotalAmountOfGiftCards() {
        double total = 0;

        // for all gift cards, add their amount to the total
        for (GiftCardPayment giftCardPayment : getCurrentGiftCardList(getSession().getPayments())) {
            total += giftCardPayment.getAmount();
        }

        return NumberUtil.doubleToFormattedDouble(total);
    }

    @Override
    public double getTotalAmountOfOtherGiftCards(GiftCardPayment giftCardPayment) {
        double total = 0;
        List<Payment> payments = getSession().getPayments();

        if (payments != null) {
            // for all other gift cards, add their amount to the total
            for (GiftCardPayment otherGiftCardPayment : getCurrentGiftCardList(payments)) {
                // Cards with the same number, in any letter case, are skipped. For cards A=5 and
                // B=7 with B given, the total is 5.
                if (!StringUtil.equalsIgnoreCase(giftCardPayment.getCardNumber(), otherGiftCardPayment.getCardNumber())) {
                    total += otherGiftCardPayment.getAmount();
                }
            }
        }

        return NumberUtil.doubleToFormattedDouble(total);
    }

    @Override
    public void removeGiftCard(GiftCardPayment giftCardPayment) {
        List<Payment> payments = getSession().getPayments();
        if (payments != null) {
            Iterator<Payment> iterator = payments.iterator();
            //noinspection WhileLoopReplaceableByForEach
            while (iterator.hasNext()) {
                Payment payment = iterator.next();
                // Only the first gift card with a matching number is removed; payments that are
                // not gift cards are never touched.
                if (payment instanceof GiftCardPayment &&
                        StringUtil.equalsIgnoreCase(
                                ((GiftCardPayment) payment).getCardNumber(),
                                giftCardPayment.getCardNumber())) {

                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Carries the result of a gift card balance request.
     */
    public class GiftCardBalanceResponse extends Response<GiftCardBalanceCallback> {
        /**
         * Null when the response is built with the status-only constructor used for failures.
         */
        final GiftCardPayment mGiftCardPayment;

        public GiftCardBalanceResponse(int status, GiftCardPayment giftCardPayment) {
            super(status);
            mGiftCardPayment = giftCardPayment;
        }

        public GiftCardBalanceResponse(int status) {
            super(status);
            mGiftCardPayment = null;
        }

        @Override
        public CallbackExecutor<GiftCardBalanceCallback> setCallback(GiftCardBalanceCallback callback) {
            return new CallbackExecutor<GiftCardBalanceCallback>(callback, getStatus()) {
                @Override
                public void execute(GiftCardBalanceCallback giftCardBalanceCallback) {
                    // The status is read from the enclosing response. Any nonzero value calls
                    // onRequestFailure, and the stored card reaches onSuccess only on 0.
                    int status = GiftCardBalanceResponse.this.getStatus();

                    if(status != 0){
                        giftCardBalanceCallback.onRequestFailure();
                        return;
                    }

                    giftCardBalanceCallback.onSuccess(
                            GiftCardBalanceResponse.this.mGiftCardPayment);
                }
            };
        }
    }
}
