package com.bralenor.helper

import android.app.Application
import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.PersistableDataSource
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponTags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Redeeming a reward coupon: a guest is asked to sign in before any other check is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyHelperTest {

    @Test
    fun aGuestMustSignInToRedeemARewardCoupon() {
        // The older App keeps the customer in memory the same way.
        DataProvider.setCustomerDataSource(object : PersistableDataSource<Customer> {
            private var customer: Customer? = null
            override fun getPersistedEntity(): Customer? = customer
            override fun persistEntity(entity: Customer?) { customer = entity }
        })
        val reward = Coupon().apply { code = "8629"; tags = CouponTags().apply { loyaltyPoints = "60"; limitPerOrder = "1" } }
        var cause: LoyaltyHelper.InvalidRedemptionCause? = null

        LoyaltyHelper(MobileAppSession()).validateRedemption(reward, null, object : LoyaltyHelper.ValidateRedemptionCallback() {
            override fun onValidRedemption() = throw AssertionError("a guest cannot redeem")
            override fun onInvalidRedemption(cause0: LoyaltyHelper.InvalidRedemptionCause) {
                cause = cause0
            }
        })

        assertEquals(LoyaltyHelper.InvalidRedemptionCause.CUSTOMER_AUTH_REQUIRED, cause)
    }
}
