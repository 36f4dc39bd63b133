package com.bralenor.config

import android.app.Application
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.PazeConfig
import java.net.URI

/**
 * The one setting every app URL comes from: the `app.server.url` system property, else this machine.
 */
private const val SERVER_URL_PROPERTY = "app.server.url"
private const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080"
private const val PAZE_PATH = "/paze"
private const val PAZE_CURRENCY = "USD"

/**
 * The app's market: every URL is built on the server URL, Paze's too; no home video is bundled (0 = no resource), and
 * no Paze client is registered (its ids are empty).
 */
class AppMarketSpecConfig(
    application: Application,
    buildType: String,
    isDebug: Boolean,
) : MarketSpecConfig(application, buildType, isDebug), PazeConfig {
    private val serverUrl: String = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL).trimEnd('/')

    override val organizationUri: String = URI(serverUrl).host.orEmpty()
    override val homeVideoPrimaryRes: Int = 0
    override val homeVideoSecondaryRes: Int = 0

    override val apiGraphqlUrl: String = "$serverUrl/graphql"

    override fun getDIGUrl(pulseOrderGuid: String): String =
        getURLFromEnv("/delivery-insurance-guarantee?orderGuid=$pulseOrderGuid")

    override fun getURLFromEnv(path: String): String = serverUrl + path

    /**
     * A relative path is served by the server; [newParams], when given, replace the path's own query.
     */
    override fun createImageUrlFromPath(
        path: String,
        newParams: String,
    ): String {
        val url = if (path.contains("://")) path else serverUrl + path
        return if (newParams.isBlank()) url else "${url.substringBefore('?')}?$newParams"
    }

    override fun pazeBaseURL(): String = getURLFromEnv(PAZE_PATH)
    override fun pazeClientId(): String = ""
    override fun pazeProfileId(): String = ""
    override fun pazeClientName(): String = ""
    override fun pazeCurrency(): String = PAZE_CURRENCY
}
