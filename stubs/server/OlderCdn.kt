// Part of the app-server stand-in (AppServerStandIn.kt): the CDN of the older generation's configuration, reached on
// app.server.url (ConfigProvider.getCDNMobileBaseURL): GET android/main/config/{appVersion}/config_version.cfg (the
// configuration's version code and the redesign's rollout percentage) and .../google.cfg (the configuration), from
// data.json's "older" section; the same answer for every app version. Also android/main/config/loyalty/faq_{language}.json:
// the rewards FAQ of data.json's "loyalty" section (its programme details, then its FAQs; the data holds one language).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal object OlderCdn {
    private const val PREFIX = "/android/main/config/"
    private val gson = GsonBuilder().serializeNulls().create()

    fun handles(path: String): Boolean = path.startsWith(PREFIX)

    fun answer(method: String, path: String): Response {
        val parts = path.removePrefix(PREFIX).split('/')
        val older = AppServerStandIn.data.section("older") ?: JsonObject()
        if (method != "GET" || parts.size != 2 || parts[0].isBlank()) return Response(404, """{"error":"no configuration at $path"}""")
        if (parts[0] == "loyalty" && parts[1].startsWith("faq_") && parts[1].endsWith(".json")) {
            val faq = AppServerStandIn.data.section("loyalty")?.obj("faq") ?: return Response(404, """{"error":"no FAQs"}""")
            val entries = JsonArray()
            listOf("programDetails", "faqs").forEach { key -> faq.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.forEach(entries::add) }
            return Response(200, gson.toJson(entries))
        }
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
