// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's account requests that OrderingRest does
// not answer. Under <app.server.url>/power/ (SpringPowerDataSource): POST customer (a new profile: refused with the status
// item EmailAlreadyUsed when a profile account has that e-mail, else the customer with a new CustomerID; its e-mail and
// password then sign in through OrderingRest's token.oauth2), POST change-password (the reset-password e-mail: 200 for any
// address, as the service tells no account apart), POST logout (200). Under <app.server.url>/customer-details-service/
// (SDKSetup, RetrofitCustomerPrivacyDataSource): POST data-privacy/authenticate (a request id for the e-mail; 400 without a
// reCAPTCHA token or e-mail), data-privacy/do-not-share (the opt-out of that e-mail, recorded; 400 without a token or e-mail).
// Under <app.server.url>/ (the CDN, ConfigProvider.getNewsFeedPath): GET newsfeed/newsfeed_v_1.7.json, the news feed's cards
// (data.json "oldaccount" newsFeed, under "feed").
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

internal object OlderAccountRest {
    private const val POWER = "/power/"
    private const val PRIVACY = "/customer-details-service/data-privacy/"
    private const val NEWS_FEED = "/newsfeed/newsfeed_v_1.7.json"
    private val gson = Gson()

    /** Profiles created through POST customer, in data.json's profile account shape (OrderingRest signs them in). */
    val registered = CopyOnWriteArrayList<JsonObject>()

    /** The e-mails that opted out of the sale of their information. */
    val optedOut = CopyOnWriteArrayList<String>()

    fun handles(path: String): Boolean =
        path == POWER + "customer" || path == POWER + "change-password" || path == POWER + "logout" || path.startsWith(PRIVACY) || path == NEWS_FEED

    fun answer(method: String, path: String, body: String, header: (String) -> String?): Response {
        if (method == "GET" && path == NEWS_FEED) {
            return Response(200, gson.toJson(json("feed" to AppServerStandIn.data.section("oldaccount")?.get("newsFeed"))))
        }
        if (method != "POST") return Response(404, """{"error":"no account service at $path"}""")
        return when (path) {
            POWER + "customer" -> register(body)
            POWER + "change-password", POWER + "logout" -> Response(200, "{}")
            PRIVACY + "authenticate" -> privacy(body, header("X-DPZ-CAPTCHA")) { email ->
                Response(200, gson.toJson(json("requestId" to "ccpa-" + UUID.nameUUIDFromBytes(email.lowercase().toByteArray()))))
            }
            PRIVACY + "do-not-share" -> privacy(body, header("X-DPZ-CAPTCHA")) { email ->
                optedOut.addIfAbsent(email.lowercase())
                Response(200, "")
            }
            else -> Response(404, """{"error":"no account service at $path"}""")
        }
    }

    private fun register(body: String): Response {
        val posted = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(400, """{"error":"the body is not a JSON object"}""")
        val email = posted.str("Email")
        val known = AppServerStandIn.data.section("profile")?.objects("accounts").orEmpty() + registered
        if (email.isNullOrBlank() || known.any { it.str("email").equals(email, ignoreCase = true) }) {
            return Response(400, gson.toJson(json("Status" to -1, "StatusItems" to listOf(json("Code" to "Failure", "Field" to "EmailAlreadyUsed")))))
        }
        val account = json("customerID" to UUID.randomUUID().toString(), "email" to email, "password" to posted.str("Password"),
            "firstName" to posted.str("FirstName"), "lastName" to posted.str("LastName"), "phone" to posted.str("Phone"),
            "emailOptIn" to posted.get("EmailOptIn")?.takeIf { it.isJsonPrimitive }?.asBoolean)
        registered += account
        return Response(200, gson.toJson(json("CustomerID" to account.str("customerID"), "FirstName" to account.str("firstName"),
            "LastName" to account.str("lastName"), "Email" to email, "Phone" to account.str("phone"))))
    }

    /** A data-privacy request: 400 without a reCAPTCHA token or an e-mail, else [ok] with the e-mail. */
    private fun privacy(body: String, captcha: String?, ok: (String) -> Response): Response {
        val email = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()?.str("email")
        if (captcha.isNullOrBlank() || email.isNullOrBlank()) return Response(400, """{"error":"bad request"}""")
        return ok(email)
    }
}
