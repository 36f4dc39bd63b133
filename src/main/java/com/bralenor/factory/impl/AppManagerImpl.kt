/*
 * Supplies app-wide identity and HTTP header data: the Android ID, the cached advertising ID, a
 * user-agent string, auth headers and an OkHttp client. The client gets a
 * RetrofitHeaderInterceptor with the base headers plus the session's market and language, read
 * when the client is built, and a 20-second call timeout. Header maps are built fresh on each
 * read, so callers can change them without affecting anyone else.
 */
package com.bralenor.factory.impl

import android.os.Build
import android.provider.Settings
import com.bralenor.App
import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.market.Market
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.factory.AppManager
import com.bralenor.utils.BuildConfigUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class AppManagerImpl(private val app: App) : AppManager {

    private val adIdHelper = AdvertisingIdHelper()
    private var okHttpClient: OkHttpClient? = null

    override var tale: Map<String, String>? = null
    override var pushToken: String? = null
    override var inAppMessageId: String? = null

    override val androidId: String
        get() = Settings.Secure.getString(app.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

    override val advertisingIdData: Pair<String?, Boolean>?
        get() = adIdHelper.loadAdvertisingId(app)

    /**
     * A new map is built on each read, which lets getPowerHeadersWithLanguageAndMarket add keys to
     * it directly.
     */
    override val powerHeaders: HashMap<String, String>
        get() = HashMap<String, String>().apply {
        put("User-Agent", userAgent)
        put("Connection", "Close")
        put("X-DPZ-D", androidId)
    }

    /**
     * The value is the token type and access token joined by one space; for example, type "Bearer"
     * and token "abc" give "Bearer abc".
     */
    override fun getTokenHeaderMap(token: OAuthToken): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("Authorization", token.type + " " + token.accessToken)
        }
    }

    /**
     * header() replaces any value already set for these names instead of adding a second one.
     */
    override fun getSseHeader(request: Request.Builder): Request.Builder {
        return request.header("DPZ-Market", app.session.market.name)
                .header("DPZ-Language", app.session.locale.language)
                .header("X-DPZ-D", androidId)
                .header("User-Agent", userAgent)
    }

    /**
     * Returns okHttpClient when it is set; otherwise it builds a new client whose market and
     * language headers are fixed to the session values at that moment.
     */
    override val retrofitHttpClient: OkHttpClient
        get() {
            return okHttpClient ?: run {
                val okHttpClientBuilder = OkHttpClient.Builder()
                val market = app.session.market
                val locale = app.session.locale
                val headers = getPowerHeadersWithLanguageAndMarket(market, locale)
                okHttpClientBuilder.addInterceptor(RetrofitHeaderInterceptor(headers, redesignInitializer = false))
                        .callTimeout(20L, TimeUnit.SECONDS)
                        .build()
            }
        }

    override val session: MobileAppSession
        get() = app.session

    /**
     * Changes and returns the fresh map from powerHeaders, adding the market name and locale
     * language after the base headers.
     */
    private fun getPowerHeadersWithLanguageAndMarket(market: Market, local: Locale): HashMap<String, String> {
        return powerHeaders.apply {
            put("DPZ-Market", market.name)
            put("DPZ-Language", local.language)
        }
    }

    /**
     * Fills the template with the app version, OS release, manufacturer, model and the default
     * locale's language.
     */
    private val userAgent: String
        get() = String.format(
                "ExampleShopAndroid/%s (Android %s; %s/%s; %s)",
                BuildConfigUtil.getVersionName(),
                Build.VERSION.RELEASE,
                Build.MANUFACTURER,
                Build.MODEL,
                Locale.getDefault().language
        )
}
