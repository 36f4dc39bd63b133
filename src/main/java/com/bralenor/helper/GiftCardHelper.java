package com.bralenor.helper;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.GiftCardManager;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.utils.GiftCardUtil;

import java.util.List;

/**
 * The gift cards applied to the session's order, as the older checkout, cart and payment screens
 * ask about them.
 */
public class GiftCardHelper {

    private final Session mSession;

    public GiftCardHelper(Session session) {
        mSession = session;
    }

    public Session getSession() {
        return mSession;
    }

    private GiftCardManager getGiftCardManager() {
        return DominosSDK.getManagerFactory().getGiftCardManager(mSession);
    }

    /** At least one gift card is among the order's payments. */
    public boolean isGiftCardApplied() {
        return !GiftCardUtil.getGiftCardPaymentList(mSession).isEmpty();
    }

    /** The gift cards pay the whole order: nothing is left for another payment. */
    public boolean isGiftCardCoversTotalAmount() {
        return isGiftCardApplied() && mSession.getOrderData().getAmountsBreakdown() != null
                && getGiftCardManager().getRemainingOrderBalanceAfterGiftCards() <= 0;
    }

    /** The gift cards together pay more than the given order total. */
    public boolean isGiftCardAmountExceedsTotalPrice(double total) {
        return isGiftCardApplied() && getGiftCardManager().getTotalAmountOfGiftCards() > total;
    }

    /**
     * When the order's total fell below what the gift cards pay (the cart changed after they were
     * applied), lowers their amounts in payment order so that together they pay the total.
     */
    public void lowerGiftCardAmountIfAny() {
        if (!isGiftCardApplied() || mSession.getOrderData().getAmountsBreakdown() == null) {
            return;
        }
        double left = mSession.getOrderData().getAmountsBreakdown().getTotal();
        List<GiftCardPayment> giftCards = GiftCardUtil.getGiftCardPaymentList(mSession);
        for (GiftCardPayment giftCard : giftCards) {
            double amount = Math.min(giftCard.getAmount(), Math.max(left, 0));
            giftCard.setAmount(NumberUtil.doubleToFormattedDouble(amount));
            left -= amount;
        }
    }
}
