/*
 * Starts AppServerStandIn once for the class, points the SDK's power and OAuth data sources and
 * DinnerBellManager's group source at it, and signs a customer into a MultiCustomerSession.
 * createGroup then asks the manager's singleton to create a group and turns whichever callback
 * fires into a short string, so each assertion checks which branch was taken. DataProvider and the
 * singleton keep these data sources once set, so the setup lines must run before any createGroup
 * call.
 */
package com.bralenor.dinnerbell.manager

import android.app.Application
import com.bralenor.dinnerbell.client.SpringCustomerGroupDataSource
import com.bralenor.dinnerbell.manager.callback.CreateCustomerGroupCallback
import com.bralenor.dinnerbell.model.DinnerBellCustomer
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.spring.SpringOAuthDataSource
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.impl.MultiCustomerSession
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.springframework.web.client.RestTemplate
import stubs.server.AppServerStandIn

/**
 * Group ordering ("dinner bell"): a signed-in customer creates a group through DinnerBellManager against the
 * stand-in's group service; the same name again is refused, and a guest creates none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DinnerBellManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    private val root = System.getProperty("app.server.url")

    private fun createGroup(session: MultiCustomerSession, name: String): String {
        // The value is read right after execute returns, so the assertions rely on the callback
        // running before then; if none ran, "no callback" shows in the failure message.
        var result = "no callback"
        DinnerBellManager.getInstance().createCustomerGroups(session, name, "Sam").setCallback(object : CreateCustomerGroupCallback {
            // Reports only whether the group got an id, not the id itself, so the expected string
            // stays fixed.
            override fun onSuccess(customer: DinnerBellCustomer) { result = "created ${customer.name} ${customer.id != null}" }
            override fun onGroupNameAlreadyExists() { result = "name taken" }
            override fun onProfanityUsed() { result = "profanity" }
            override fun onFailure() { result = "failure" }
            override fun onBadRequest() { result = "bad request" }
            override fun onForbidden() { result = "forbidden" }
            override fun onServiceDown() { result = "service down" }
        }).execute()
        return result
    }

    @Test
    fun signedInCustomerCreatesAGroupOnceAndAGuestNone() {
        // The power and OAuth sources share the same /power/ base; the sign-in below goes through
        // them.
        DataProvider.setPowerDataSource(SpringPowerDataSource(RestTemplate(), "$root/power/"))
        DataProvider.setOAuthDataSource(SpringOAuthDataSource(RestTemplate(), "$root/power/"))
        DinnerBellManager.getInstance().setUpDataSource(SpringCustomerGroupDataSource(RestTemplate(), "$root/dinner-bell-service/"))
        val session = MultiCustomerSession()
        // The sign-in fills the session that createGroup uses next. Each error callback throws an
        // AssertionError, and success needs no action.
        DominosSDK.getManagerFactory().getCustomerManager(session)
            .login(OAuthCredentialsRequest("older-app", "member@example.com", "Pizza1234", listOf("customer:profile:read:basic")))
            .setCallback(object : CustomerLoginCallback {
                override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>) {}
                override fun onLoginError(): Unit = throw AssertionError("login error")
                override fun onOAuthRequestFailure(exception: Exception): Unit = throw AssertionError("oauth failure $exception")
                override fun onUnauthenticated(exception: Exception): Unit = throw AssertionError("unauthenticated $exception")
            }).execute()

        // The first creation succeeds for the signed-in session, after which the manager holds a
        // dinnerBellCustomer.
        assertEquals("created Friday Pizza true", createGroup(session, "Friday Pizza"))
        assertNotNull(DinnerBellManager.getInstance().dinnerBellCustomer)
        // This name differs from the first only in case and is still reported as taken.
        assertEquals("name taken", createGroup(session, "friday pizza"))
        // A new MultiCustomerSession has no signed-in customer, and the creation ends in onFailure
        // rather than in the forbidden or bad-request branch.
        assertEquals("failure", createGroup(MultiCustomerSession(), "Guests"))
    }
}
