// Part of the app-server stand-in (AppServerStandIn.kt): the CDN of the older generation's configuration, reached on
// app.server.url (ConfigProvider.getCDNMobileBaseURL): GET android/main/config/{appVersion}/config_version.cfg (the
// configuration's version code and the redesign's rollout percentage) and .../google.cfg (the configuration), from
// data.json's "older" section; the same answer for every app version.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

internal object OlderCdn {
    private const val PREFIX = "/android/main/config/"
    private val gson = GsonBuilder().serializeNulls().create()

    fun handles(path: String): Boolean = path.startsWith(PREFIX)

    fun answer(method: String, path: String): Response {
        val parts = path.removePrefix(PREFIX).split('/')
        val older = AppServerStandIn.data.section("older") ?: JsonObject()
        if (method != "GET" || parts.size != 2 || parts[0].isBlank()) return Response(404, """{"error":"no configuration at $path"}""")
        return when (parts[1]) {
            "config_version.cfg" -> Response(200, gson.toJson(json(
                "configVersionCode" to (older.get("configVersionCode")?.asInt ?: 1),
                "redesignRolloutPercentage" to (older.get("redesignRolloutPercentage")?.asInt ?: 100),
            )))
            "google.cfg" -> Response(200, gson.toJson(older.obj("configuration") ?: JsonObject()))
            else -> Response(404, """{"error":"no configuration at $path"}""")
        }
    }
}
