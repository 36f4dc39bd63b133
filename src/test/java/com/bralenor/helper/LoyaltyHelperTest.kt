/*
 * Validates a reward coupon's redemption in the session built by the older app start, with no
 * customer signed in. The server starts once for the class, and OlderStart.toHome brings the
 * launcher screen to the home it starts. LoyaltyHelper gets the session from Factory.appManager
 * and must report that sign-in is required. The test fails if the redemption is accepted.
 */
package com.bralenor.helper

import com.bralenor.App
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponTags
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.OlderStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/**
 * Redeeming a reward coupon in the older app's session after the older start: a guest is asked to sign in before any other
 * check is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoyaltyHelperTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Started once for the class; the app start in the test reaches it.
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        // Stops Koin's global context after each test so a context started during one test does
        // not carry into the next.
        stopKoin()
    }

    @Test
    fun aGuestMustSignInToRedeemARewardCoupon() {
        // Sets the device online with its id, forces the legacy flag, starts the launcher screen
        // and waits until it starts a home.
        OlderStart.toHome()
        // A reward worth 60 points with a limit of one per order; the expected cause is sign-in,
        // whatever these tags allow.
        val reward = Coupon().apply { code = "8629"; tags = CouponTags().apply { loyaltyPoints = "60"; limitPerOrder = "1" } }
        var cause: LoyaltyHelper.InvalidRedemptionCause? = null

        // The second argument is left null; the result arrives only through the callback.
        LoyaltyHelper(Factory.appManager.session).validateRedemption(reward, null, object : LoyaltyHelper.ValidateRedemptionCallback() {
            override fun onValidRedemption() = throw AssertionError("a guest cannot redeem")
            override fun onInvalidRedemption(cause0: LoyaltyHelper.InvalidRedemptionCause) {
                cause = cause0
            }
        })

        // Stays null, and fails here, if neither callback branch ran.
        assertEquals(LoyaltyHelper.InvalidRedemptionCause.CUSTOMER_AUTH_REQUIRED, cause)
    }
}
