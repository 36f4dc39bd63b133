package com.bralenor.pizzapoints.api

import android.app.Application
import android.graphics.Bitmap
import com.bralenor.ecommerce.market.Market
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.pizzapoints.api.exceptions.PPSUnknownException
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.springframework.web.client.RestTemplate
import stubs.server.AppServerStandIn

/** The claim photo's upload: a refused upload reaches the caller as a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpringImageUploadDataSourceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    @Test
    fun aRefusedUploadIsThrown() {
        // The base URL comes from the app.server.url system property, read when the test runs.
        val upload = SpringImageUploadDataSource(RestTemplate(), System.getProperty("app.server.url") + "/pizza-points-service/upload")
        val customer = AuthorizedCustomer().apply { oauthToken = OAuthToken().apply { type = "Bearer"; accessToken = "token" } }
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // no claim handed out this token, so the service answers 401
        assertThrows(PPSUnknownException::class.java) {
            // Uses the first Market constant, a null second argument and a token that no claim
            // issued. The service's 401 reaches the caller as PPSUnknownException.
            upload.uploadImage(Market.values()[0], null, customer, "capacity", "unknown-token", photo)
        }
    }
}
