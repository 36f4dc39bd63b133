package com.bralenor.pizzapoints.api

import android.app.Application
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.spring.SpringOAuthDataSource
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.manager.impl.MultiCustomerSession
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import com.bralenor.pizzapoints.api.exceptions.PPSBadRequest
import com.bralenor.pizzapoints.models.PizzaPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.springframework.web.client.RestTemplate
import stubs.server.AppServerStandIn

/**
 * Points for any pizza: the signed-in customer's points capacity comes from the Pizza Points service as a
 * JSON:API resource read into PizzaPoints; a request without its captcha is refused as a bad request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpringPPSDataSourceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    private val root = System.getProperty("app.server.url")

    @Test
    fun signedInCustomersPointsCapacityLoadsAndNoCaptchaIsABadRequest() {
        DataProvider.setPowerDataSource(SpringPowerDataSource(RestTemplate(), "$root/power/"))
        DataProvider.setOAuthDataSource(SpringOAuthDataSource(RestTemplate(), "$root/power/"))
        // A new session rather than the app's; its market and locale are passed to both points
        // requests.
        val session = MultiCustomerSession()
        // Any failing login callback throws AssertionError, so the test stops before any points
        // request is made.
        DominosSDK.getManagerFactory().getCustomerManager(session)
            .login(OAuthCredentialsRequest("older-app", "member@example.com", "Pizza1234", listOf("customer:profile:read:basic")))
            .setCallback(object : CustomerLoginCallback {
                override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>) {}
                override fun onLoginError(): Unit = throw AssertionError("login error")
                override fun onOAuthRequestFailure(exception: Exception): Unit = throw AssertionError("oauth failure $exception")
                override fun onUnauthenticated(exception: Exception): Unit = throw AssertionError("unauthenticated $exception")
            }).execute()
        // Read after execute() returns, so the test relies on the login having completed by then;
        // the cast fails if the session holds no authorized customer.
        val customer = CustomerAgent.getCustomer(session) as AuthorizedCustomer
        val points = SpringPPSDataSource(RestTemplate(), "$root/pizza-points-service/")

        val capacity = points.getPointsForPies(session.market, session.locale, customer, "captcha-token")
        assertEquals(PizzaPoints.PointsAvailableStatus.OK, capacity.pointsAvailableStatus)
        assertNotNull(capacity.capacityId)
        // The same data source and customer, but an empty captcha token: the service refuses it
        // and the data source throws PPSBadRequest.
        assertThrows(PPSBadRequest::class.java) { points.getPointsForPies(session.market, session.locale, customer, "") }
    }
}
