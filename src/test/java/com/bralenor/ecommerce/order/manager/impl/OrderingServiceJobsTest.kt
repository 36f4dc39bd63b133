/*
 * Drives the SDK's store locator, customer, store, order and tracker managers over HTTP and
 * asserts what each callback receives. A class-wide setup starts AppServerStandIn once. Before
 * each test, DataProvider gets new RestTemplate-backed data sources for the power, OAuth, tracker
 * and auth-proxy paths under one root URL, so every manager built afterwards reaches them. Each
 * test takes a manager for a MultiCustomerSession from the SDK's manager factory and sets a
 * callback that stores the outcome in a local variable and throws AssertionError on any branch the
 * test does not expect. It then calls execute and asserts at once, so the callback must have run
 * before execute returns.
 */
package com.bralenor.ecommerce.order.manager.impl

import android.app.Application
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.spring.SpringAuthProxyDataSource
import com.bralenor.ecommerce.order.data.spring.SpringOAuthDataSource
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource
import com.bralenor.ecommerce.order.data.spring.SpringTrackerDataSourceV2
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode
import com.bralenor.ecommerce.order.exception.AccountLockedException
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.callback.CustomerUpdateCallback
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.callback.LocateStoreCallback
import com.bralenor.ecommerce.order.manager.callback.PlaceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO
import com.bralenor.ecommerce.order.models.order.DPZSource
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.Payment
import com.bralenor.ecommerce.order.models.payment.PaymentType
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.springframework.web.client.RestTemplate
import stubs.server.AppServerStandIn

/**
 * The older generation's ordering SDK on the other jobs its screens send: the store locator, a customer's sign-in,
 * a store's coupon and the tracker, each through the SDK's own managers against the stand-in's ordering and tracker
 * services (reached on the setting, as SDKSetup reaches them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderingServiceJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the whole class; the per-test setup below only rebinds data sources
            // and never restarts the server.
            AppServerStandIn.start()
        }
    }

    /**
     * The root of every service URL comes from this system property; if it is unset, Kotlin's
     * string template turns the URLs into ones beginning with "null".
     */
    private val root = System.getProperty("app.server.url")

    /**
     * Runs before each test, so no test inherits data sources another test has changed; each
     * source gets its own RestTemplate.
     */
    @Before
    fun services() {
        // The power and OAuth sources share the same "/power/" base; the trailing slash is kept on
        // each base path.
        DataProvider.setPowerDataSource(SpringPowerDataSource(RestTemplate(), "$root/power/"))
        DataProvider.setOAuthDataSource(SpringOAuthDataSource(RestTemplate(), "$root/power/"))
        DataProvider.setTrackerSourceV2(SpringTrackerDataSourceV2(RestTemplate(), "$root/tracker-presentation-service/"))
        DataProvider.setAuthProxyDataSource(SpringAuthProxyDataSource(RestTemplate(), "$root/auth-proxy-service/"))
    }

    @Test
    fun storeLocatorFindsTheStoresNearAnAddress() {
        var found: List<LocatorStore>? = null
        // Address line and city line are passed as two strings; the two trailing nulls are left
        // unset for this lookup.
        DominosSDK.getManagerFactory().getStoreLocatorManager(MultiCustomerSession())
            .locateStores("401 S 2nd St", "Springfield, IL 62701", null, null)
            .setCallback(object : LocateStoreCallback {
                override fun onStoresFound(stores: List<LocatorStore>, customerAddress: CustomerAddress) {
                    found = stores
                }
                // Both non-success branches throw, so a lookup that finds nothing fails the test
                // with its own message.
                override fun onStoresNotFound(customerAddress: CustomerAddress): Unit = throw AssertionError("not found")
                override fun onStoreRequestFailure(): Unit = throw AssertionError("request failure")
            }).execute()
        // found!! throws if no callback ran; the list may hold other stores, and only store "4301"
        // has to be among them.
        assertTrue(found!!.any { it.id == "4301" })
    }

    @Test
    fun customerSignsInWithTheirPasswordAndAWrongOneIsUnauthenticated() {
        val session = MultiCustomerSession()
        val customers = DominosSDK.getManagerFactory().getCustomerManager(session)
        // Local builder so the good and the wrong sign-in differ only in password; same client,
        // user and read scope.
        fun credentials(password: String) = OAuthCredentialsRequest("older-app", "member@example.com", password, listOf("customer:profile:read:basic"))
        var signedIn: AuthorizedCustomer? = null
        // Only the success branch is overridden; LoginCallback turns any other outcome into a
        // failure.
        customers.login(credentials("Pizza1234")).setCallback(object : LoginCallback() {
            override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>) {
                signedIn = customer
            }
        }).execute()
        assertEquals("C-1001", signedIn!!.customerId)
        // The login's result is also recorded on the session, read back through CustomerAgent
        // rather than from the callback.
        assertEquals("member@example.com", (CustomerAgent.getCustomer(session) as AuthorizedCustomer).email)

        var error: Exception? = null
        customers.login(credentials("wrong")).setCallback(object : LoginCallback() {
            override fun onUnauthenticated(exception: Exception) {
                error = exception
            }
        }).execute()
        // The wrong password must reach onUnauthenticated with this exception type, not
        // onLoginError or an OAuth failure.
        assertTrue(error is UnauthenticatedProcessException)
    }

    @Test
    fun signedInCustomerSavesTheirProfileAndAnotherAccountsEmailIsRefused() {
        val session = MultiCustomerSession()
        val customers = DominosSDK.getManagerFactory().getCustomerManager(session)
        // Signs in with the profile-update scope; the empty success override means any other
        // outcome fails the test here.
        customers.login(OAuthCredentialsRequest("older-app", "member@example.com", "Pizza1234", listOf("customer:profile:update")))
            .setCallback(object : LoginCallback() {
                override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>) {}
            }).execute()
        // The session's customer is the object that gets mutated and sent back, so later reads of
        // the session show the changes.
        val customer = CustomerAgent.getCustomer(session) as AuthorizedCustomer
        var result = ""
        // One callback is reused for both updates; each run overwrites result, so each assert sees
        // only the latest outcome.
        val callback = object : CustomerUpdateCallback {
            override fun onUpdateSucess() { result = "saved" }
            override fun onDuplicateEmailFailure() { result = "duplicate e-mail" }
            override fun onPhoneNumberUpdateFailure() { result = "phone" }
            override fun onUpdateFailure() { result = "failure" }
        }
        customer.firstName = "Robin"
        customers.updateCustomer(customer).setCallback(callback).execute()
        assertEquals("saved", result)
        // The saved first name must come back through the session's customer, not only be reported
        // as saved.
        assertEquals("Robin", (CustomerAgent.getCustomer(session) as AuthorizedCustomer).firstName)

        // This address is the account that the sign-in proxy test uses, so the update must end in
        // the duplicate-email branch.
        customer.email = "newmember@example.com"
        customers.updateCustomer(customer).setCallback(callback).execute()
        assertEquals("duplicate e-mail", result)
    }

    @Test
    fun signInProxyLocksTheAccountAfterTooManyWrongPasswords() {
        val customers = DominosSDK.getManagerFactory().getCustomerManager(MultiCustomerSession())
        val credentials = OAuthCredentialsRequest("older-app", "newmember@example.com", "wrong", listOf("customer:profile:read:basic"))
        // Six attempts with the same wrong password; each collects the exception its callback got,
        // or null if no callback ran.
        val errors = (1..6).map {
            var error: Exception? = null
            customers.loginAuthProxy(credentials, "captcha-token").setCallback(object : LoginCallback() {
                override fun onUnauthenticated(exception: Exception) {
                    error = exception
                }
            }).execute()
            error
        }
        // Five refusals (the customer manager then asks the OAuth service itself), then the account is locked.
        assertTrue(errors.take(5).all { it is UnauthenticatedProcessException })
        // Only the sixth attempt has to report the locked account.
        assertTrue(errors.last() is AccountLockedException)
    }

    @Test
    fun storeCouponLoadsByCodeAndAnUnknownCodeFails() {
        // The store manager works for the store set on the session's profile, here store "4301".
        val session = MultiCustomerSession().apply { storeProfile = StoreProfile().apply { storeId = "4301" } }
        val stores = DominosSDK.getManagerFactory().getStoreManager(session)
        var loaded: Coupon? = null
        var failed = false
        // Shared by both loads; a network failure throws, while an unknown code must take
        // onCouponLoadFailed.
        val callback = object : LoadStoreCouponCallback {
            override fun onStoreCouponLoaded(coupon: Coupon) {
                loaded = coupon
            }
            override fun onCouponLoadFailed() {
                failed = true
            }
            override fun onRequestFailure(): Unit = throw AssertionError("request failure")
        }
        stores.loadStoreCoupon("MIXMATCH").setCallback(callback).execute()
        assertEquals("Mix & Match", loaded!!.name)
        // Price is compared as text, so "6.99" must match exactly, with no number formatting
        // applied.
        assertEquals("6.99", loaded!!.price)

        // Cleared so the null check after the second load shows that the unknown code loaded
        // nothing.
        loaded = null
        stores.loadStoreCoupon("NOSUCHDEAL").setCallback(callback).execute()
        assertNull(loaded)
        assertTrue(failed)
    }

    @Test
    fun placedOrderIsFoundByTheCustomersPhoneAndTracked() {
        // A complete carryout order: a named customer with a phone, one 12-inch product line, the
        // store, and one cash payment.
        val session = MultiCustomerSession().apply {
            customer = Customer().apply { firstName = "Ada"; lastName = "Byron"; email = "ada@example.com"; phone = "2175550142" }
            orderProducts = mutableListOf(OrderProduct().apply { variantCode = "PEPPERONI_FEAST_12"; quantity = 1 })
            storeProfile = StoreProfile().apply { storeId = "4301" }
            orderData.serviceMethod = ServiceMethod.CARRYOUT
            payments = listOf(Payment(PaymentType.CASH))
        }
        // Any failure or warning branch throws, so only a placed order lets the test go on to
        // tracking.
        DominosSDK.getManagerFactory().getOrderManager(session).placeOrder(null, DPZSource.PLACE_ORDER)
            .setCallback(object : PlaceOrderCallback {
                override fun onOrderPlaced() {}
                override fun onOrderPlaceFailure(errorCode: PlaceOrderErrorCode, dto: PricePlaceOrderDTO) = throw AssertionError("$errorCode")
                override fun onOrderPlaceWarning(errorCode: PlaceOrderErrorCode, dto: PricePlaceOrderDTO) = throw AssertionError("$errorCode")
                override fun onPaymentGetawayFailure(dto: BraintreePaymentsPlaceOrderDTO) = throw AssertionError("gateway")
                override fun onPlaceOrderRequestFailure() = throw AssertionError("place request failure")
            }).execute()

        val tracker = DominosSDK.getManagerFactory().getTrackerManager(session)
        var orders: List<TrackerOrderInfo>? = null
        // Looked up by the phone the order was placed with; the second argument is left null.
        tracker.getOrderTrackInfoByPhoneV2("2175550142", null).setCallback(object : TrackerOrderInfoCallback {
            override fun onTrackerSuccess(trackerOrders: List<TrackerOrderInfo>) {
                orders = trackerOrders
            }
            override fun onTrackerNoOrdersFound(): Unit = throw AssertionError("no orders")
            override fun onTrackerFailure(): Unit = throw AssertionError("tracker failure")
        }).execute()
        // After placing, the session holds the store order id; the tracker must return exactly
        // that one order.
        assertEquals(listOf(session.orderData.storeOrderID), orders!!.map { it.orderId })

        var status: TrackerOrderStatus? = null
        // single() throws if the phone found more than one order.
        tracker.trackOrderByTrackInfoV2(orders!!.single()).setCallback(object : TrackerOrderStatusCallback {
            override fun onTrackerSuccess(trackerOrderStatus: TrackerOrderStatus) {
                status = trackerOrderStatus
            }
            override fun onTrackerFailure(): Unit = throw AssertionError("tracker failure")
        }).execute()
        assertEquals(OrderStatus.WAITING, status!!.orderStatus)
        assertEquals("4301", status!!.storeId)
        // The start time must be within 60 000 ms of now, so the tracked order is the one placed
        // in this test.
        assertTrue(System.currentTimeMillis() - status!!.startTime.time < 60_000)
    }

    /**
     * Base for sign-in callbacks: every branch throws with its own message, and subclasses
     * override only the branch they expect.
     */
    private open class LoginCallback : CustomerLoginCallback {
        override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>): Unit =
            throw AssertionError("signed in")
        override fun onLoginError(): Unit = throw AssertionError("login error")
        override fun onOAuthRequestFailure(exception: Exception): Unit = throw AssertionError("oauth failure $exception")
        override fun onUnauthenticated(exception: Exception): Unit = throw AssertionError("unauthenticated $exception")
    }
}
