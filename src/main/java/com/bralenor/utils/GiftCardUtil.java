package com.bralenor.utils;

import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift cards among an order's payments.
 */
public final class GiftCardUtil {

    private GiftCardUtil() {
    }

    /** The session's gift card payments, in payment order; empty when there are none. */
    public static List<GiftCardPayment> getGiftCardPaymentList(Session session) {
        List<GiftCardPayment> giftCards = new ArrayList<>();
        if (session.getPayments() != null) {
            for (Payment payment : session.getPayments()) {
                if (payment instanceof GiftCardPayment) {
                    giftCards.add((GiftCardPayment) payment);
                }
            }
        }
        return giftCards;
    }

    /** The order is paid by gift cards alone (at least one payment, all of them gift cards). */
    public static boolean isGiftCardSingleTender(List<Payment> payments) {
        if (payments == null || payments.isEmpty()) {
            return false;
        }
        for (Payment payment : payments) {
            if (!(payment instanceof GiftCardPayment)) {
                return false;
            }
        }
        return true;
    }

    /** What the gift cards pay of the order. */
    public static double getTotalGiftCardAmount(List<GiftCardPayment> giftCards) {
        double total = 0;
        for (GiftCardPayment giftCard : giftCards) {
            total += giftCard.getAmount();
        }
        return total;
    }

    /** The gift cards' balances together. */
    public static double getGiftCardsTotalBalance(List<GiftCardPayment> giftCards) {
        double total = 0;
        for (GiftCardPayment giftCard : giftCards) {
            total += giftCard.getBalance();
        }
        return total;
    }

    /** Takes the gift cards off the session's payments. */
    public static void clearGiftCardPayments(Session session) {
        if (session.getPayments() != null) {
            session.getPayments().removeIf(payment -> payment instanceof GiftCardPayment);
        }
    }
}
