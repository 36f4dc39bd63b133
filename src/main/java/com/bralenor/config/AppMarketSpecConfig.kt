package com.bralenor.config

import android.app.Application
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import java.net.URI

/**
 * The one setting every app URL comes from: the `app.server.url` system property, else this machine.
 */
private const val SERVER_URL_PROPERTY = "app.server.url"
private const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080"

/**
 * The app's market: every URL is built on the server URL; no home video is bundled (0 = no resource).
 */
class AppMarketSpecConfig(
    application: Application,
    buildType: String,
    isDebug: Boolean,
) : MarketSpecConfig(application, buildType, isDebug) {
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
        val url = (if (path.contains("://")) path else serverUrl + path).substringBefore('?')
        return if (newParams.isBlank()) url else "$url?$newParams"
    }
}
