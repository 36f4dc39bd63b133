package com.bralenor.ecommerce.order.manager.impl

import android.app.Application
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.spring.SpringOAuthDataSource
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.springframework.web.client.RestTemplate
import stubs.server.AppServerStandIn

/**
 * A rewards member's loyalty through the SDK: signing in loads the member's record from the ordering service (the stand-in's
 * rewards program), and the loyalty manager counts the free base rewards (the cheapest reward coupon) the remaining points buy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltySessionManagerTest {

    @After
    fun loyaltyOff() {
        // The configuration is shared across the SDK, so loyalty is reset after each test rather
        // than left on for other test classes.
        DominosSDK.getConfiguration().isLoyaltyEnabled = false
    }

    @Test
    fun signedInMembersPointsBuyFreeBaseRewards() {
        // Unlike the other classes, this test starts the server itself and builds both data source
        // URLs from the root that start returns.
        val root = AppServerStandIn.start()
        DataProvider.setPowerDataSource(SpringPowerDataSource(RestTemplate(), "$root/power/"))
        DataProvider.setOAuthDataSource(SpringOAuthDataSource(RestTemplate(), "$root/power/"))
        DominosSDK.getConfiguration().isLoyaltyEnabled = true
        // The same session goes to both managers. It is the only link between the login and the
        // loyalty figures read below.
        val session = MultiCustomerSession()
        DominosSDK.getManagerFactory().getCustomerManager(session)
            .login(OAuthCredentialsRequest("older-app", "member@example.com", "Pizza1234", listOf("customer:loyalty:read")))
            .setCallback(object : CustomerLoginCallback {
                override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>) {}
                // The failure callbacks throw, so any failed login fails the test. The assertions
                // run right after execute, so they rely on login having finished by then.
                override fun onLoginError(): Unit = throw AssertionError("login error")
                override fun onOAuthRequestFailure(exception: Exception): Unit = throw AssertionError("oauth $exception")
            }).execute()
        val loyalty = DominosSDK.getManagerFactory().getLoyaltyManager(session)

        assertEquals(60, loyalty.numberOfRemainingPoints)
        assertEquals(10, loyalty.numberOfPendingPoints)
        assertEquals(20, loyalty.numberOfBaseCouponPoints)
        // 60 remaining points divided by the 20-point base coupon gives 60 / 20 = 3 free base
        // items.
        assertEquals(3, loyalty.calculateNumberOfFreeBaseItems())
    }
}
