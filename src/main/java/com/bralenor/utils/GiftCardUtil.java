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

    /** The store accepts tips paid with a gift card (its AcceptableTipPaymentTypes hold GiftCard). */
    public static boolean isGiftCardTipsAcceptable(com.bralenor.ecommerce.order.models.store.TipPaymentType[] tipPaymentTypes) {
        return tipPaymentTypes != null && java.util.Arrays.asList(tipPaymentTypes).contains(com.bralenor.ecommerce.order.models.store.TipPaymentType.GIFT_CARD);
    }

    /** What of the order total the gift cards leave to pay (negative when they pay more). */
    public static double getRemainingOrderBalance(double orderTotal, List<GiftCardPayment> giftCards) {
        return com.bralenor.ecommerce.order.util.NumberUtil.doubleToFormattedDouble(orderTotal - getTotalGiftCardAmount(giftCards));
    }

    /** The gift cards pay the whole order total. */
    public static boolean isOrderCovered(double orderTotal, List<GiftCardPayment> giftCards) {
        return getRemainingOrderBalance(orderTotal, giftCards) <= 0;
    }

    /**
     * Applies a gift card whose balance was just looked up: it pays its balance, at most what the
     * other cards leave of the order. Returns 0 when it pays nothing (no balance, or nothing is left
     * to pay), 1 when part of the order is still left, 2 when the order is now paid.
     */
    public static int loadGiftCard(GiftCardPayment giftCard, List<GiftCardPayment> giftCards, double orderTotal) {
        double amount = Math.min(giftCard.getBalance(), getRemainingOrderBalance(orderTotal, giftCards));
        if (amount <= 0) {
            return 0;
        }
        giftCard.setAmount(com.bralenor.ecommerce.order.util.NumberUtil.doubleToFormattedDouble(amount));
        return amount < getRemainingOrderBalance(orderTotal, giftCards) ? 1 : 2;
    }

    /** The amount asked of an applied card, with what the other cards pay, is more than the order total. */
    public static boolean isGiftCardAmountMoreThanOrderTotal(GiftCardPayment editedCard, double amount, List<GiftCardPayment> giftCards, double orderTotal) {
        double others = 0;
        for (GiftCardPayment giftCard : giftCards) {
            if (giftCard != editedCard) {
                others += giftCard.getAmount();
            }
        }
        return com.bralenor.ecommerce.order.util.NumberUtil.doubleToFormattedDouble(others + amount) > orderTotal;
    }
}
