/*
 * Checks that gift cards applied for more than an order's total are cut down to that total. A
 * session with a total of 20.0 gets two 15.0 cards through the SDK's gift card manager.
 * GiftCardHelper, reading the same session, must report the excess, lower the cards in the order
 * they were added, and then report the order as fully covered.
 */
package com.bralenor.helper

import android.app.Application
import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout with gift cards: cards applied for more than the order's total are lowered, in payment order,
 * to what the order costs, and then pay it whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftCardHelperTest {

    @Test
    fun giftCardsAboveTheTotalAreLoweredToItAndCoverTheOrder() {
        val session = MobileAppSession()
        // The helper compares the cards against this total.
        session.orderData.amountsBreakdown = AmountsBreakdown().apply { total = 20.0 }
        val manager = DominosSDK.getManagerFactory().getGiftCardManager(session)
        val first = GiftCardPayment().apply { cardNumber = "6006491111111111"; amount = 15.0 }
        val second = GiftCardPayment().apply { cardNumber = "6006492222222222"; amount = 15.0 }
        manager.addGiftCardPayment(first)
        // Two cards of 15.0 give 30.0, which is 10.0 above the 20.0 total.
        manager.addGiftCardPayment(second)
        val helper = GiftCardHelper(session)
        // 30.0 is above 20.0, so the check is true before lowering.
        assertTrue(helper.isGiftCardAmountExceedsTotalPrice(20.0))

        // Changes the payment objects in place; the asserts below read the same instances that
        // were added.
        helper.lowerGiftCardAmountIfAny()

        assertEquals(15.0, first.amount, 0.001)
        // The first card keeps its full 15.0, and the second is cut to what is left of the total:
        // 20.0 − 15.0 = 5.0.
        assertEquals(5.0, second.amount, 0.001)
        assertFalse(helper.isGiftCardAmountExceedsTotalPrice(20.0))
        // After lowering, the cards sum to exactly 20.0: not above the total, and covering it.
        assertTrue(helper.isGiftCardCoversTotalAmount)
    }
}
